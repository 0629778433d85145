package com.spire.pdf.packages;

/**
 * Reads the compressed bytes of a TIFF image's strips from the file. It picks the strip that holds
 * a row ({@link #getStartRow}) and hands that strip's bytes on, as bytes to a decompressor or as
 * bits, from the most significant on, to a fax (CCITT) line decoder. Bytes stored with the least
 * significant bit first (fill order 2) are turned round as the strip is read.
 */
public class Decoder {
    private final InputSource stream;
    private final TiffDirectory directory;
    private final int height;
    private final int stripCount;
    private final int rowsPerStrip;

    private int strip = -1;
    private byte[] data = new byte[0];
    /** Bits of the current strip read so far. */
    private long bitPosition;

    public Decoder(InputSource stream, TiffDirectory directory, int height, int stripCount, int rowsPerStrip) {
        this.stream = stream;
        this.directory = directory;
        this.height = height;
        this.stripCount = stripCount;
        this.rowsPerStrip = rowsPerStrip <= 0 ? Math.max(height, 1) : rowsPerStrip;
    }

    /** Selects the strip that holds the given row, ready to be read from its start, and gives its first row. */
    public int getStartRow(int row) {
        int index = Math.max(0, Math.min(row / rowsPerStrip, stripCount - 1));
        loadStrip(index);
        return index * rowsPerStrip;
    }

    /** The first row after the strip that holds the given row. */
    public int getRowOffset(int row) {
        return Math.min((row / rowsPerStrip + 1) * rowsPerStrip, height);
    }

    /** The number of compressed bytes of the current strip. */
    public int getUnitSize() {
        return data.length;
    }

    /** The index of the current strip (-1 before one is selected). */
    public int getCode() {
        return strip;
    }

    /** The first position of the row after the one that holds {@code position}, in a buffer of image rows. */
    public int resolve(int position) {
        int width = (int) directory.getImageWidth();
        if (width <= 0) {
            return position;
        }
        return (position / width + 1) * width;
    }

    /** Whether bytes of the current strip are left. */
    public boolean hasMore() {
        return bitPosition < (long) data.length * 8;
    }

    /** The next byte of the current strip (from a byte boundary on), or -1 at its end. */
    public int read() {
        int index = (int) ((bitPosition + 7) >>> 3);
        if (index >= data.length) {
            bitPosition = (long) data.length * 8;
            return -1;
        }
        bitPosition = (long) (index + 1) * 8;
        return data[index] & 0xff;
    }

    /**
     * The next {@code count} bits of the current strip, not yet passed over. Past the end of the
     * strip the bits are zero when {@code padded} is set, else the token carries an error.
     */
    public Token2 peekBits(int count, boolean padded) {
        long available = (long) data.length * 8 - bitPosition;
        if (available <= 0 || (!padded && available < count)) {
            return new Token2(0, 1, "end of strip " + strip + " data");
        }
        int value = 0;
        for (int i = 0; i < count; i++) {
            long bit = bitPosition + i;
            int b = bit < (long) data.length * 8 ? (data[(int) (bit >>> 3)] >> (7 - (int) (bit & 7))) & 1 : 0;
            value = (value << 1) | b;
        }
        return new Token2(value, 0, null);
    }

    /** Passes over {@code count} bits of the current strip. */
    public void skipBits(int count) {
        bitPosition = Math.min(bitPosition + count, (long) data.length * 8);
    }

    /** The next {@code count} bits of the current strip as a number, not yet passed over (zero past its end). */
    public int readBits(int count) {
        return peekBits(count, true).nestingDepth;
    }

    /** Passes over {@code count} bits, as {@link #skipBits} does. */
    public void skip(int count) {
        skipBits(count);
    }

    /** Goes on to the start of the next byte, unless at one already. */
    public void alignToByte() {
        bitPosition = Math.min((bitPosition + 7) & ~7L, (long) data.length * 8);
    }

    private void loadStrip(int index) {
        bitPosition = 0;
        if (index == strip) {
            return;
        }
        long[] offsets = directory.getStripOffsets();
        long[] counts = directory.getStripByteCounts();
        byte[] bytes = new byte[(int) counts[index]];
        stream.setPosition(offsets[index]);
        int done = 0;
        while (done < bytes.length) {
            int n = stream.read(bytes, done, bytes.length - done);
            if (n <= 0) {
                break;
            }
            done += n;
        }
        if (done < bytes.length) {
            byte[] shorter = new byte[done];
            System.arraycopy(bytes, 0, shorter, 0, done);
            bytes = shorter;
        }
        if (directory.getFillOrder() == 2) {
            ImageDecoderFactory.applyInverseTable(bytes, 0, bytes.length);
        }
        this.data = bytes;
        this.strip = index;
    }
}
