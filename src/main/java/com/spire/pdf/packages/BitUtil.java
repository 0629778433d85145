package com.spire.pdf.packages;

/**
 * Bit operations on integers as unsigned values. The static lookup returns the library's hidden
 * strings as they are: they stay hidden.
 */
public final class BitUtil {
    private BitUtil() {
    }

    /**
     * The value shifted right with zeros shifted in, as for an unsigned value.
     */
    public static int shiftRight(int value, int bits) {
        return value >>> bits;
    }

    public static long toLong(int value) {
        return value;
    }

    public static byte toUnsignedByte(long value) {
        return (byte) value;
    }

    /**
     * The low bits of the value, as many as given, as a non-negative number.
     */
    public static int toUnsigned(int value, int bits) {
        return bits >= 32 ? value : value & ((1 << bits) - 1);
    }

    public static int getBit(int value, int bit) {
        return value >>> bit & 1;
    }

    /**
     * The number of bits that the value needs, without its leading zeros.
     */
    public static int bitLength(int value) {
        return 32 - Integer.numberOfLeadingZeros(value);
    }

    public static byte[] copyOf(byte[] data) {
        return data == null ? null : data.clone();
    }

    /** Writes the exception and its stack trace to the writer. */
    public static void printStackTrace(Throwable error, BaseWriter2 writer) {
        java.io.StringWriter text = new java.io.StringWriter();
        error.printStackTrace(new java.io.PrintWriter(text));
        writer.write(text.toString().toCharArray());
    }

    public static void logException(Throwable error, BaseWriter2 writer) {
        printStackTrace(error, writer);
    }

    public static String decodeString(String text) {
        return text;
    }
}
