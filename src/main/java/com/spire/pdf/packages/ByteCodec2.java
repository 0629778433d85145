package com.spire.pdf.packages;

/**
 * Reads and writes the little-endian values of metafile records (integers, points, sizes,
 * rectangles, matrices and colours) in byte arrays; an instance turns bytes into hexadecimal
 * text and back.
 */
public class ByteCodec2 {
    private static final byte[] HEX_DIGITS = "0123456789ABCDEF".getBytes();

    public ByteCodec2() {
    }

    /**
     * The bytes written as two hexadecimal digits each.
     */
    public byte[] transformBytes(byte[] bytes) {
        byte[] result = new byte[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            result[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0xF];
            result[2 * i + 1] = HEX_DIGITS[bytes[i] & 0xF];
        }
        return result;
    }

    /**
     * The bytes that the hexadecimal text stands for.
     */
    public byte[] parseBytes(String text) {
        byte[] result = new byte[text.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }

    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
                | (data[offset + 3] & 0xFF) << 24;
    }

    public static int readInt32(byte[] data, int offset) {
        return readInt(data, offset);
    }

    public static void writeInt(byte[] data, int offset, int value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
        data[offset + 2] = (byte) (value >> 16);
        data[offset + 3] = (byte) (value >> 24);
    }

    public static void writeInt32(byte[] data, int offset, int value) {
        writeInt(data, offset, value);
    }

    public static short readShort(byte[] data, int offset) {
        return (short) ((data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8);
    }

    public static short readInt16(byte[] data, int offset) {
        return readShort(data, offset);
    }

    public static short getShort(byte[] data, int offset) {
        return readShort(data, offset);
    }

    public static int readUnsignedShort(byte[] data, int offset) {
        return readShort(data, offset) & 0xFFFF;
    }

    public static int readUShort(byte[] data, int offset) {
        return readUnsignedShort(data, offset);
    }

    public static void writeShort(byte[] data, int offset, short value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
    }

    public static void writeInt16(byte[] data, int offset, short value) {
        writeShort(data, offset, value);
    }

    public static void putShort(byte[] data, int offset, short value) {
        writeShort(data, offset, value);
    }

    /**
     * A UTF-16 code unit, low byte first.
     */
    public static char readChar(byte[] data, int offset) {
        return (char) readUnsignedShort(data, offset);
    }

    public static void writeChar(byte[] data, int offset, char value) {
        writeShort(data, offset, (short) value);
    }

    /**
     * The length rounded up to a whole number of 4-byte words, as records are aligned.
     */
    public static int padToFour(int length) {
        return (length + 3) & ~3;
    }

    public static int recordLength(int length) {
        return (length + 1) & ~1;
    }

    public static int alignLength(int length) {
        return (length + 1) & ~1;
    }

    public static int paddedLength(int length) {
        return (length + 1) & ~1;
    }

    /**
     * A point of two 32-bit coordinates, x first.
     */
    public static Point7 readPoint(byte[] data, int offset) {
        return new Point7(readInt(data, offset), readInt(data, offset + 4));
    }

    public static void writePoint(byte[] data, int offset, Point7 point) {
        writeInt(data, offset, point.x);
        writeInt(data, offset + 4, point.y);
    }

    /** A metafile record's point: two 16-bit coordinates, y first. */
    public static void putPoint(byte[] data, int offset, Point7 point) {
        writeShort(data, offset, (short) point.y);
        writeShort(data, offset + 2, (short) point.x);
    }

    public static void writePoint(byte[] data, int offset, IntPoint point) {
        writeIntPoint(data, offset, point);
    }

    public static IntPoint readIntPoint(byte[] data, int offset) {
        return new IntPoint(readInt(data, offset), readInt(data, offset + 4));
    }

    public static void writeIntPoint(byte[] data, int offset, IntPoint point) {
        writeInt(data, offset, point.x);
        writeInt(data, offset + 4, point.y);
    }

    /**
     * A size of two 32-bit values, width first.
     */
    public static IntPoint readSize(byte[] data, int offset) {
        return readIntPoint(data, offset);
    }

    public static void writeSize(byte[] data, int offset, IntPoint size) {
        writeIntPoint(data, offset, size);
    }

    /**
     * A rectangle stored as its left, top, right and bottom edges, 32 bits each.
     */
    public static IntRect readRect(byte[] data, int offset) {
        int left = readInt(data, offset);
        int top = readInt(data, offset + 4);
        return new IntRect(left, top, readInt(data, offset + 8) - left, readInt(data, offset + 12) - top);
    }

    public static void writeRect(byte[] data, int offset, IntRect rect) {
        writeInt(data, offset, rect.x);
        writeInt(data, offset + 4, rect.y);
        writeInt(data, offset + 8, rect.x + rect.width);
        writeInt(data, offset + 12, rect.y + rect.height);
    }

    /** A metafile record's source rectangle: its corner (y, x) and size (height, width), 16 bits each. */
    public static void putRect(byte[] data, int offset, IntRect rect) {
        putPoint(data, offset, rect.getLocation());
        writeShort(data, offset + 4, (short) rect.height);
        writeShort(data, offset + 6, (short) rect.width);
    }

    public static IntRect readIntRect(byte[] data, int offset) {
        return readRect(data, offset);
    }

    public static void writeIntRect(byte[] data, int offset, IntRect rect) {
        writeRect(data, offset, rect);
    }

    /**
     * A rectangle stored as its left, top, right and bottom edges, 16 bits each.
     */
    public static IntRect readShortRect(byte[] data, int offset) {
        int left = readShort(data, offset);
        int top = readShort(data, offset + 2);
        return new IntRect(left, top, readShort(data, offset + 4) - left, readShort(data, offset + 6) - top);
    }

    public static void writeShortRect(byte[] data, int offset, IntRect rect) {
        writeShort(data, offset, (short) rect.getX());
        writeShort(data, offset + 2, (short) rect.getY());
        writeShort(data, offset + 4, (short) (rect.getX() + rect.getWidth()));
        writeShort(data, offset + 6, (short) (rect.getY() + rect.getHeight()));
    }

    /**
     * A transform of six 32-bit floats: m11, m12, m21, m22, dx, dy.
     */
    public static AffineMatrix3 readMatrix(byte[] data, int offset) {
        float[] m = new float[6];
        for (int i = 0; i < 6; i++) {
            m[i] = Float.intBitsToFloat(readInt(data, offset + 4 * i));
        }
        return new AffineMatrix3(m[0], m[1], m[2], m[3], m[4], m[5]);
    }

    public static void writeMatrix(byte[] data, int offset, AffineMatrix3 matrix) {
        double[] m = {matrix.scaleX, matrix.shearY, matrix.shearX, matrix.scaleY, matrix.translateX,
                matrix.translateY};
        for (int i = 0; i < 6; i++) {
            writeInt(data, offset + 4 * i, Float.floatToIntBits((float) m[i]));
        }
    }

    public static AffineMatrix3 readTransform(byte[] data, int offset) {
        return readMatrix(data, offset);
    }

    public static void writeTransform(byte[] data, int offset, AffineMatrix3 matrix) {
        writeMatrix(data, offset, matrix);
    }

    /**
     * A colour stored as blue, green, red and alpha bytes.
     */
    /** A colour reference, four bytes: red, green, blue and a reserved byte; the colour is opaque. */
    public static ColorInfo readSegment(byte[] data, int offset) {
        return new ColorInfo(data[offset] & 0xFF, data[offset + 1] & 0xFF, data[offset + 2] & 0xFF, 0xFF);
    }

    public static void writeSegment(byte[] data, int offset, ColorInfo color) {
        data[offset] = (byte) color.getRed();
        data[offset + 1] = (byte) color.getGreen();
        data[offset + 2] = (byte) color.getBlue();
        data[offset + 3] = 0;
    }

    public static ColorInfo readColorInfo(byte[] data, int offset) {
        return new ColorInfo(data[offset + 2] & 0xFF, data[offset + 1] & 0xFF, data[offset] & 0xFF,
                data[offset + 3] & 0xFF);
    }

    public static void writeColorInfo(byte[] data, int offset, ColorInfo color) {
        data[offset] = (byte) color.getBlue();
        data[offset + 1] = (byte) color.getGreen();
        data[offset + 2] = (byte) color.getRed();
        data[offset + 3] = (byte) color.getAlpha();
    }

    public static ColorInfo readColor(byte[] data, int offset) {
        return readColorInfo(data, offset);
    }

    public static void writeColor(byte[] data, int offset, ColorInfo color) {
        writeColorInfo(data, offset, color);
    }

    /**
     * The 16 bytes of a record's identifying signature.
     */
    public static byte[] readSignature(byte[] data, int offset) {
        byte[] signature = new byte[16];
        System.arraycopy(data, offset, signature, 0, 16);
        return signature;
    }

    public static void writeSignature(byte[] data, int offset, byte[] signature) {
        System.arraycopy(signature, 0, data, offset, 16);
    }
}
