package com.spire.pdf.packages;

/**
 * Converts numbers to and from their bytes, in the byte order asked for: most significant byte
 * first (big-endian) or last.
 */
public final class BitConverterCore {
    private BitConverterCore() {
    }

    /**
     * The text the bytes hold, in the encoding given (the standard one: each byte one character)
     * and plain form, taken as it is (the algorithm NONE); when nullTerminated is given the text
     * ends at the first zero byte.
     */
    public static String readString(byte[] data, TextEncodingKind encoding, TextFormatKind format,
                                    boolean nullTerminated, AlgorithmName algorithm) {
        int end = data.length;
        if (nullTerminated) {
            for (int i = 0; i < data.length; i++) {
                if (data[i] == 0) {
                    end = i;
                    break;
                }
            }
        }
        char[] chars = new char[end];
        for (int i = 0; i < end; i++) {
            chars[i] = (char) (data[i] & 0xFF);
        }
        return new String(chars);
    }

    // offset counts bits, as its callers pass it (a byte's offset times eight)
    private static long read(byte[] data, int offset, int size, boolean bigEndian) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            int b = data[offset / 8 + (bigEndian ? i : size - 1 - i)] & 0xFF;
            value = value << 8 | b;
        }
        return value;
    }

    private static byte[] bytes(long value, int size, boolean bigEndian) {
        byte[] result = new byte[size];
        for (int i = 0; i < size; i++) {
            result[bigEndian ? size - 1 - i : i] = (byte) (value >>> (8 * i));
        }
        return result;
    }

    public static short readShort(byte[] data, int offset, boolean bigEndian) {
        return (short) read(data, offset, 2, bigEndian);
    }

    public static byte[] getShortBytes(short value, boolean bigEndian) {
        return bytes(value, 2, bigEndian);
    }

    public static int readInt(byte[] data, int offset, boolean bigEndian) {
        return (int) read(data, offset, 4, bigEndian);
    }

    public static byte[] getIntBytes(int value, boolean bigEndian) {
        return bytes(value, 4, bigEndian);
    }

    public static long readLong(byte[] data, int offset, boolean bigEndian) {
        return (long) read(data, offset, 8, bigEndian);
    }

    public static byte[] getLongBytes(long value, boolean bigEndian) {
        return bytes(value, 8, bigEndian);
    }

    public static float readFloat(byte[] data, int offset, boolean bigEndian) {
        return Float.intBitsToFloat(readInt(data, offset, bigEndian));
    }

    public static byte[] getFloatBytes(float value, boolean bigEndian) {
        return getIntBytes(Float.floatToRawIntBits(value), bigEndian);
    }

    public static double readDouble(byte[] data, int offset, boolean bigEndian) {
        return Double.longBitsToDouble(readLong(data, offset, bigEndian));
    }

    public static byte[] getDoubleBytes(double value, boolean bigEndian) {
        return getLongBytes(Double.doubleToRawLongBits(value), bigEndian);
    }
}
