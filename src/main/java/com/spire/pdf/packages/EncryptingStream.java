/*
 * Writes bytes into a sink, capped by the inherited mode value, and keeps running counts as it
 * goes. Each constructor opens or takes the sink and then builds a six-byte header and a two-byte
 * trailer that inflate wraps around a block. deflate writes plain data, setParams hands the sink's
 * input stream to a DeflateParams, and end writes two closing bytes and closes the sink. The
 * written, pending and completed counters are shared by every write path, and remaining() = mode -
 * written bounds each write.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

public class EncryptingStream extends AbstractDeflater {

    private static final int COUNTER_LIMIT = 65535;
    /**
     * Static and shared: a new value applies to sinks opened by constructors of any instance that
     * run afterwards.
     */
    public static int bufferSize = 1024;
    public byte[] header;
    public byte[] trailer;
    public int written = 0;
    public int blockCounter = 0;

    private int completed = 0;
    private int pending = 0;
    private InputSource sink;

    public EncryptingStream(LocalFile file, int header) {
        super(header);
        sink = new BufferedInputSource(new FileStream(file.getFilePath(), 2), bufferSize);
        writeHeaders();
    }

    public EncryptingStream(InputSource sink, int header) {
        super(header);
        this.sink = sink;
        writeHeaders();
    }

    public EncryptingStream(InputStream sink, int header) {
        this(InputSource.fromStream(sink), header);
    }

    public EncryptingStream(String file, int header) {
        super(header);
        sink = new BufferedInputSource(new FileStream(file, 2), bufferSize);
        writeHeaders();
    }

    private void writeHeaders() {
        // Bytes 4 and 5 are placeholders that inflate overwrites with the block counter, high byte
        // first, before each header write.
        this.header = new byte[]{-1, (byte)(int)BitUtil.toUnsignedByte(-111L), 0, 4, 0, 0};
        this.trailer = new byte[]{-1, (byte)(int)BitUtil.toUnsignedByte(-110L)};
    }

    @Override
    public int remaining() {
        return this.mode - this.written;
    }

    @Override
    public void end() {
        // The two closing bytes are added to written even when the cap has already been reached.
        this.sink.writeByte((byte)BitUtil.toUnsigned(-39, 8));
        this.sink.writeByte((byte)-39);
        this.written += 2;
        this.sink.close();
    }

    @Override
    public int getTotalOut() {
        return this.completed;
    }

    @Override
    public int getAdler() {
        return remaining()>=0 ? this.written : mode;
    }

    @Override
    public int deflate(byte[] buffer, int count, boolean omitFooter, boolean calcChecksum, int footerLen) {
        if (!omitFooter) {
            // Clamps to the space left: with mode 100, written 90 and count 30, len is 10.
            int len = remaining() < count ? remaining() : count;
            if (count>0) {
                this.sink.write(buffer, 0, len);
            }
            this.written += len;
            if (calcChecksum) {
                // At a checksum boundary the pending count plus footerLen moves into completed,
                // which getTotalOut reports, and pending restarts at len minus footerLen.
                this.completed += this.pending + footerLen;
                this.pending = len - footerLen;
                count = len;
            } else {
                this.pending += len;
                count = len;
            }
        }
        return count;
    }

    @Override
    public void setParams(DeflateParams a) {
        this.written += a.getSize();
        // The sink's input stream goes to the params, and blockCounter restarts so the next header
        // inflate writes carries 0.
        a.setInput(this.sink.openInputStream());
        this.blockCounter = 0;
        this.pending += a.getSize();
    }

    @Override
    public int inflate(byte[] buffer, int count, boolean omitFooter, boolean calcChecksum, boolean omitHeader) {
        // Adds room for the two-byte trailer and the six-byte header: count 100 with both flags
        // set gives 108, which is then clamped to remaining().
        int newCount = count + (omitHeader ? 2 : 0) + (calcChecksum ? 6 : 0);
        if (!omitFooter) {
            if (remaining() < newCount) {
                newCount = remaining();
            }
            int len = newCount;
            if (len>0) {
                if (calcChecksum) {
                    this.header[4] = (byte)(this.blockCounter>>8);
                    this.header[5] = (byte)blockCounter;
                    this.sink.write(this.header, 0, 6);
                    this.blockCounter++;
                    // The counter must fit the two header bytes, so after 65535 it wraps back to
                    // 0.
                    if (this.blockCounter>COUNTER_LIMIT) {
                        this.blockCounter = 0;
                    }
                }
                this.sink.write(buffer, 0, count);
                this.written += len;
                if (omitHeader) {
                    this.sink.write(this.trailer, 0, 2);
                }
                this.pending += len;
            }
        }
        return newCount;
    }
}
