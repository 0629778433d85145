package com.spire.pdf.packages;

/**
 * Writes the entropy-coded bits of a JPEG scan to its stream, most significant bit
 * first. A 0xFF byte in the coded data is followed by a stuffed 0x00; flush pads the
 * last byte with one bits, as the format asks, before a marker is written.
 */
public class BitWriter2 {
    private final ShortWritingStream stream;
    private int bitBuffer;
    private int bitCount;

    public BitWriter2(ShortWritingStream stream) {
        this.stream = stream;
    }

    public ShortWritingStream getStream() {
        return stream;
    }

    /** Writes the low {@code length} bits of {@code bits}. */
    public void writeBits(int bits, int length) {
        for (int i = length - 1; i >= 0; i--) {
            bitBuffer = (bitBuffer << 1) | ((bits >>> i) & 1);
            if (++bitCount == 8) {
                emit(bitBuffer);
                bitBuffer = 0;
                bitCount = 0;
            }
        }
    }

    private void emit(int value) {
        stream.writeByte((byte) value);
        if ((value & 0xFF) == 0xFF) {
            stream.writeByte((byte) 0);
        }
    }

    /** Pads the bits pending to a whole byte with ones and writes it. */
    public void flush() {
        if (bitCount > 0) {
            emit(((bitBuffer << (8 - bitCount)) | ((1 << (8 - bitCount)) - 1)) & 0xFF);
            bitBuffer = 0;
            bitCount = 0;
        }
    }

    /** Writes a byte as it is, after the bits pending: the second byte of a marker. */
    public void writeByte(byte value) {
        flush();
        stream.writeByte((byte) 0xFF);
        stream.writeByte(value);
    }
}
