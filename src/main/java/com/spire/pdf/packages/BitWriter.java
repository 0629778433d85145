package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

public class BitWriter {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private int bitCount = 0;
    private byte currentByte = 0;

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }

    public void writeBoolean(boolean z) {
        writeBit(z ? 1 : 0);
    }

    public void flushBits() {
        if (this.bitCount > 0) {
            this.buffer.write(this.currentByte);
            this.bitCount = 0;
            this.currentByte = (byte) 0;
        }
    }

    public void writeBits(int i, int i2) {
        for (int i3 = i2 - 1; i3 >= 0; i3--) {
            writeBit((i >> i3) & 1);
        }
    }

    // Bits are packed most significant first.
    public void writeBit(int i) {
        this.currentByte = (byte) (this.currentByte | (i << (7 - this.bitCount)));
        this.bitCount++;
        if (this.bitCount == 8) {
            this.buffer.write(this.currentByte);
            this.bitCount = 0;
            this.currentByte = (byte) 0;
        }
    }
}
