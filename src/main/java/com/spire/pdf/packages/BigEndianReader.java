package com.spire.pdf.packages;

/**
 * Converts between numbers and their bytes, low byte first, as the binary structures that the
 * library reads and writes store them.
 */
public final class BigEndianReader {
    private BigEndianReader() {
    }

    public static short bytesToIntAt(byte[] data, int offset) {
        return ByteCodec2.readShort(data, offset);
    }

    public static int bytesToUnsignedShort(byte[] data, int offset) {
        return bytesToIntAt(data, offset) & 0xFFFF;
    }

    public static int readUInt16(byte[] data, int offset) {
        return bytesToUnsignedShort(data, offset);
    }

    public static int bytesToInt(byte[] data, int offset) {
        return ByteCodec2.readInt(data, offset);
    }

    public static int readInt32(byte[] data, int offset) {
        return bytesToInt(data, offset);
    }

    public static long bytesToUnsignedInt(byte[] data, int offset) {
        return bytesToInt(data, offset) & 0xFFFFFFFFL;
    }

    public static long readUInt32(byte[] data, int offset) {
        return bytesToUnsignedInt(data, offset);
    }

    private static long bytesToLong(byte[] data, int offset) {
        return bytesToUnsignedInt(data, offset) | (long) bytesToInt(data, offset + 4) << 32;
    }

    public static float bytesToFloat(byte[] data, int offset) {
        return Float.intBitsToFloat(bytesToInt(data, offset));
    }

    public static double bytesToDoubleAt(byte[] data, int offset) {
        return Double.longBitsToDouble(bytesToLong(data, offset));
    }

    /**
     * The double whose bits are the given long.
     */
    public static double longToDouble(long bits) {
        return Double.longBitsToDouble(bits);
    }

    public static byte[] shortToBytes(int value) {
        return new byte[] {(byte) value, (byte) (value >> 8)};
    }

    /**
     * The eight bytes of an unsigned 64-bit value.
     */
    public static byte[] unsignedIntToBytes(long value) {
        byte[] result = new byte[8];
        for (int i = 0; i < 8; i++) {
            result[i] = (byte) (value >>> (8 * i));
        }
        return result;
    }

    /**
     * The bytes as pairs of hex digits joined by dashes, as in "01-AB-FF".
     */
    public static String bytesToStringAll(byte[] data) {
        StringBuilder text = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                text.append('-');
            }
            text.append(Character.toUpperCase(Character.forDigit((data[i] >> 4) & 0xF, 16)));
            text.append(Character.toUpperCase(Character.forDigit(data[i] & 0xF, 16)));
        }
        return text.toString();
    }
}
