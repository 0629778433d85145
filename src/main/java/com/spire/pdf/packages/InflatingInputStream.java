/*
 * Decompresses bytes pulled from a wrapped InputSource and presents them as a read-only
 * InputSource. The constructor points the InflaterState2 input at this object's own 4192-byte
 * buffer. read then refills that buffer in place for the inflater to consume, while the output
 * goes straight into the caller's array. Writes, seeks and positioning do nothing, and getSize and
 * getLength report 0, so the end of the data shows only as read returning 0.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class InflatingInputStream extends InputSource
{
    public InflaterState2 inflater;
    public int bufferPos;
    public byte[] buffer;
    public InputSource source;
    private static final int BUFFER_SIZE = 4192;
    private boolean sourceEof;
    private byte[] singleByte;
    
    public InflatingInputStream(final InputSource inputSource) {
        this(inputSource, false);
    }
    
    /**
     * noWrap is passed to inflater.init. The buffer sharing set up below has to stay, because read
     * refills this.buffer and resets only inputIndex and inputAvailable.
     */
    public InflatingInputStream(final InputSource source, final boolean noWrap) {
        this.inflater = new InflaterState2();
        this.bufferPos = 0;
        this.buffer = new byte[4192];
        this.singleByte = new byte[1];
        this.source = null;
        this.sourceEof = false;
        this.source = source;
        this.inflater.init(noWrap);
        this.inflater.inputBuffer = this.buffer;
        this.inflater.inputIndex = 0;
        this.inflater.inputAvailable = 0;
    }
    
    @Override
    public void close() {
        this.source.close();
    }
    
    @Override
    public boolean canWrite() {
        return false;
    }
    
    @Override
    public long getSize() {
        return 0L;
    }
    
    @Override
    public long readFrom(final long offset, final int origin) {
        return 0L;
    }
    
    /**
     * Asks for up to length bytes at target[offset]. inflater.fontMatrix holds the room still left
     * in target, so the count returned is length minus that room: length 100 with 40 left gives
     * 60. A zero length returns 0 without touching the inflater.
     */
    @Override
    public int read(final byte[] target, final int offset, final int length) {
        int count = 0;
        if (length == 0) {
            return count;
        }
        this.inflater.outputBuffer = target;
        this.inflater.outputIndex = offset;
        this.inflater.fontMatrix = length;
        int status;
        do {
            // Refill the compressed input buffer from the source when it runs empty.
            if (this.inflater.inputAvailable == 0 && !this.sourceEof) {
                this.inflater.inputIndex = 0;
                this.inflater.inputAvailable = this.source.read(this.buffer, 0, 4192);
                if (this.inflater.inputAvailable <= 0) {
                    this.inflater.inputAvailable = 0;
                    this.sourceEof = true;
                }
            }
            // A status of -5 after the source is exhausted ends the call with 0.
            status = this.inflater.inflate(this.bufferPos);
            if (this.sourceEof && status == -5) {
                return count;
            }
            if (status != 0 && status != 1) {
                try {
                    throw new IOException(StringDecoderA2.decode("") + this.inflater.operandCount);
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            // If the stream ends or the source is drained before any byte is produced, 0 is
            // returned. Otherwise the loop repeats only while nothing has been produced and the
            // status is 0.
            if ((this.sourceEof || status == 1) && this.inflater.fontMatrix == length) {
                return count;
            }
        } while (this.inflater.fontMatrix == length && status == 0);
        count = length - this.inflater.fontMatrix;
        return count;
    }
    
    @Override
    public boolean isOpen() {
        return false;
    }
    
    /**
     * Reuses read with a one-byte array and returns the byte as 0..255, or -1 when read yields
     * nothing.
     */
    @Override
    public int readByte() {
        if (this.read(this.singleByte, 0, 1) <= 0) {
            return -1;
        }
        return (0xFF & (this.singleByte[0] & 0xFF)) & 0xFF;
    }
    
    @Override
    public void flush() {
        this.source.flush();
    }
    
    @Override
    public void setOffset(final long offset) {
    }
    
    @Override
    public boolean canRead() {
        return true;
    }
    
    @Override
    public void setPosition(final long position) {
    }
    
    @Override
    public void write(final byte[] data, final int offset, final int count) {
    }
    
    @Override
    public void writeByte(final byte b) {
    }
    
    @Override
    public long getLength() {
        return 0L;
    }
}
