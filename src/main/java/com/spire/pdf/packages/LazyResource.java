/*
 * Stands for a block of data that is either built in memory or sits at an offset and length inside
 * an owner's stream. ensureLoaded runs the onOpen hook at most once, under a lock, passing a
 * reader on the owner's stream or null when inline. writeBytes pads the written output and
 * checksums it, while readBytes copies the stored range back out. Results travel through
 * one-element arrays.
 */
package com.spire.pdf.packages;

public class LazyResource {
    /**
     * Guards the one-time run of onOpen in ensureLoaded.
     */
    private Object lock = new Object();
    private boolean loaded;
    private TableDirectoryBuilder source;
    private FontStream owner;
    private long checksum;
    private long offset;
    private long length;
    /**
     * True for data built in memory, which has no stored offset, length or checksum to read from.
     */
    private boolean inline;

    /**
     * The inline form gets a fresh FontStream with no container object over the same source.
     */
    public LazyResource(TableDirectoryBuilder source) {
        inline = true;
        this.source = source;
        owner = new FontStream(null, source);
    }

    /**
     * The stored form keeps where its bytes sit in the owner and their recorded checksum, and
     * takes its source from the owner.
     */
    public LazyResource(FontStream owner, long checksum, long offset, long length) {
        inline = false;
        this.owner = owner;
        this.source = owner.getSource();
        this.checksum = checksum;
        this.offset = offset;
        this.length = length;
    }

    private long getChecksum() {
        return this.checksum;
    }

    public void onOpen(ByteReader span) {
    }

    /**
     * Checks loaded both before and after taking the lock, so concurrent callers run onOpen at
     * most once. The finally sets loaded even when onOpen throws, so a failed open is not retried.
     * The reader is disposed after onOpen, and a dispose failure is only printed.
     */
    public void ensureLoaded() {
        if (!this.loaded) {
            synchronized (this.lock) {
                if (!this.loaded) {
                    try {
                        if (!this.isInline()) {
                            ByteReader slice = new ByteReader(this.getOwner().getContainer().getStream());
                            try {
                                this.onOpen(slice);
                            } finally {
                                if (slice != null) {
                                    try {
                                        slice.dispose();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        } else {
                            this.onOpen(null);
                        }
                    } finally {
                        this.loaded = true;
                    }

                }
            }
        }

    }

    public TableDirectoryBuilder getSource() {
        return source;
    }

    public FontStream getOwner() {
        return owner;
    }

    public long getLength() {
        return length;
    }

    /**
     * length[0] gets the writer position before padding; zero bytes are then added until the
     * position is a multiple of 4, for example from 10 up to 12. The checksum covers the bytes
     * collected in stream.
     */
    public void writeBytes(BinaryWriter writer, ByteArrayStream stream, byte[][] bytes, long[] length, long[] checksum) {
        length[0] = writer.getPosition();
        while (writer.getPosition() % 4 != 0) {
            //补'0'
            writer.writeByte((byte) 0);
        }

        stream.flush();
        bytes[0] = stream.toByteArray();
        checksum[0] = computeChecksum(bytes[0]);
    }

    public void onClose(ByteReader span) {
    }

    /**
     * Sums the bytes in each of four columns and packs the sums into one unsigned 32-bit value;
     * leftover bytes past a multiple of 4 are skipped. Example: bytes 1 to 8 give column sums 6,
     * 8, 10 and 12, which pack to 0x06080A0C. Large sums carry into the next byte, and the result
     * is masked to 32 bits.
     */
    public long computeChecksum(byte[] clut) {
        int sum0 = 0, sum1 = 0, sum2 = 0, sum3 = 0;
        for (int j = 0, i = 0, l = clut.length / 4; j < l; j++) {
            sum0 += clut[i++] & 0xFF;
            sum1 += clut[i++] & 0xFF;
            sum2 += clut[i++] & 0xFF;
            sum3 += clut[i++] & 0xFF;
        }
        long sum = ((sum0 << 24) + (sum1 << 16) + (sum2 << 8) + (sum3)) & 0xFFFFFFFFL;
        return sum;
    }

    public boolean isValid() {
        return true;
    }

    public boolean isInline() {
        return this.inline;
    }

    /**
     * Offset and length are treated as unsigned 32-bit values. The stored checksum is returned as
     * recorded, not recomputed. If the stream ends early in LENIENT mode, the result is empty
     * bytes, length 0 and the checksum of that empty array; in other modes the exception is
     * rethrown.
     */
    public void readBytes(byte[][] bytes, long[] length, long[] checksum) {
        try {
            ByteReader slice = new ByteReader(getOwner().getContainer().getStream());

            try {
                slice.seek(this.getOffset() & 0xFFFFFFFFL);
                bytes[0] = slice.readBytes((int) (this.getLength() & 0xFFFFFFFFL));
                length[0] = this.getLength();
                checksum[0] = this.checksum;
            } finally {
                if (slice != null) {
                    slice.dispose();
                }

            }
        } catch (StreamEndException e) {
            if (SettingsHolder.getInstance().getMode() == HolderMode.LENIENT) {
                bytes[0] = new byte[0];
                length[0] = 0L;
                checksum[0] = this.computeChecksum(bytes[0]);
            } else {
                throw e;
            }
        }

    }

    public long getOffset() {
        return this.offset;
    }

    public void setInline(boolean inline) {
        this.inline = inline;
    }

}
