package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * Packs bits most significant first. Made without an array it gathers its
 * bytes in a growing buffer; made over an array it writes into that array,
 * byte by byte from the byte it was last sent to with {@link #seekByte}.
 */
public class BitWriter {
    private final ByteArrayOutputStream buffer;
    private final byte[] target;
    private int bytePosition;
    private int bitCount = 0;
    private byte currentByte = 0;

    public BitWriter() {
        this.buffer = new ByteArrayOutputStream();
        this.target = null;
    }

    /** A writer that packs its bits into the given array, from its start. */
    public BitWriter(byte[] target) {
        if (target == null) {
            throw new IllegalArgumentException();
        }
        this.buffer = null;
        this.target = target;
    }

    /** The bytes written: the gathered bytes, or the array written into. */
    public byte[] toByteArray() {
        return target != null ? target : buffer.toByteArray();
    }

    public void writeBoolean(boolean z) {
        writeBit(z ? 1 : 0);
    }

    /** Writes out a partly filled byte, its unused low bits zero. */
    public void flushBits() {
        if (this.bitCount > 0) {
            emit(this.currentByte);
        }
    }

    public void flush() {
        flushBits();
    }

    public void writeBits(int i, int i2) {
        for (int i3 = i2 - 1; i3 >= 0; i3--) {
            writeBit((i >> i3) & 1);
        }
    }

    // Bits are packed most significant first.
    public void writeBit(int i) {
        this.currentByte = (byte) (this.currentByte | ((i & 1) << (7 - this.bitCount)));
        nextBit();
    }

    /** Sets the bit at the current position to one, without moving on. */
    public void setBit() {
        this.currentByte = (byte) (this.currentByte | (1 << (7 - this.bitCount)));
    }

    /** Moves on to the next bit, writing the byte out once it is full. */
    public void nextBit() {
        this.bitCount++;
        if (this.bitCount == 8) {
            emit(this.currentByte);
        }
    }

    /**
     * Writes out any partly filled byte, then goes on writing at the given
     * byte of the array written into.
     */
    public void seekByte(int position) {
        if (target == null) {
            throw new IllegalStateException();
        }
        flushBits();
        this.bytePosition = position;
    }

    private void emit(byte b) {
        if (target != null) {
            target[bytePosition++] = b;
        } else {
            buffer.write(b);
        }
        this.bitCount = 0;
        this.currentByte = (byte) 0;
    }
}
