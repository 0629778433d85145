/*
 * Converts arrays of numbers to and from bytes in big-endian order for the conversions
 * PrimitiveStream declares. Each conversion wraps the caller's array in a big-endian ByteBuffer
 * and reads or writes from index 0. Unsigned forms widen 16- and 32-bit values into int and long
 * by masking, and narrow them back by casting.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The big-endian (Motorola, "MM") counterpart of PrimitiveStream: the same reads and writes of
 * Exif and TIFF values, with the bytes of each number most significant first, as big-endian
 * TIFF data and JPEG segments store them.
 */
public class SwappedPrimitiveStream extends PrimitiveStream {

    public SwappedPrimitiveStream(InputSource sink) {
        super(sink);
    }

    /**
     * Wraps without copying, so puts through the buffer or its views land in the caller's array; a
     * target too short for the values makes the put throw BufferOverflowException.
     */
    private static ByteBuffer wrap(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN);
    }

    /** Writes the low 16 bits of the value. */
    public void writeShort(int value) {
        // The cast selects the short overload, so this call does not recurse into itself.
        writeShort((short) value);
    }

    public byte[] toByteArray() {
        return toBytes();
    }

    @Override
    public void floatsToBytes(float[] values, byte[] target) {
        wrap(target).asFloatBuffer().put(values);
    }

    @Override
    public double[] bytesToDoubles(byte[] source) {
        // Only whole doubles are read: a 12-byte source gives one value and its last four bytes
        // are ignored.
        double[] values = new double[source.length / 8];
        wrap(source).asDoubleBuffer().get(values);
        return values;
    }

    @Override
    public void shortsToBytes(short[] values, byte[] target) {
        wrap(target).asShortBuffer().put(values);
    }

    @Override
    public void intsToBytes(int[] values, byte[] target) {
        wrap(target).asIntBuffer().put(values);
    }

    /** Each value as an unsigned 32-bit number. */
    @Override
    public void longsToBytes(long[] values, byte[] target) {
        ByteBuffer buffer = wrap(target);
        for (long value : values) {
            // The cast keeps the low 32 bits, so 0xFFFFFFFFL is written as FF FF FF FF and any
            // higher bits are dropped.
            buffer.putInt((int) value);
        }
    }

    @Override
    public int[] bytesToShortInts(byte[] source) {
        int[] values = new int[source.length / 2];
        ByteBuffer buffer = wrap(source);
        for (int i = 0; i < values.length; i++) {
            // Masking undoes sign extension: the bytes FF FE give 65534, not -2.
            values[i] = buffer.getShort() & 0xFFFF;
        }
        return values;
    }

    @Override
    public void intsToShortBytes(int[] values, byte[] target) {
        ByteBuffer buffer = wrap(target);
        for (int value : values) {
            buffer.putShort((short) value);
        }
    }

    @Override
    public float[] bytesToFloats(byte[] source) {
        float[] values = new float[source.length / 4];
        wrap(source).asFloatBuffer().get(values);
        return values;
    }

    @Override
    public short[] bytesToShorts(byte[] source) {
        short[] values = new short[source.length / 2];
        wrap(source).asShortBuffer().get(values);
        return values;
    }

    /** Each four bytes as an unsigned 32-bit number. */
    @Override
    public long[] bytesToLongs(byte[] source) {
        long[] values = new long[source.length / 4];
        ByteBuffer buffer = wrap(source);
        for (int i = 0; i < values.length; i++) {
            // The mask reads FF FF FF FF as 4294967295 rather than -1.
            values[i] = buffer.getInt() & 0xFFFFFFFFL;
        }
        return values;
    }

    @Override
    public int[] bytesToInts(byte[] source) {
        int[] values = new int[source.length / 4];
        wrap(source).asIntBuffer().get(values);
        return values;
    }

    @Override
    public void doublesToBytes(double[] values, byte[] target) {
        wrap(target).asDoubleBuffer().put(values);
    }

    @Override
    public void longPairsToBytes(Fraction2[] pairs, byte[] target) {
        ByteBuffer buffer = wrap(target);
        for (Fraction2 pair : pairs) {
            // Each pair takes eight bytes, numerator first, and each part is cut to its low 32
            // bits.
            buffer.putInt((int) pair.getNumerator());
            buffer.putInt((int) pair.getDenominator());
        }
    }
}
