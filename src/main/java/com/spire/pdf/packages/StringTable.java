package com.spire.pdf.packages;

import java.util.function.IntBinaryOperator;

/**
 * Writes the big-endian values of a JPEG stream: markers, 16-bit values and byte tables. Also
 * looks up the library's hidden strings, which stay hidden: each lookup returns its argument as
 * it is.
 */
public class StringTable {
    /**
     * Writes a 16-bit value, high byte first.
     */
    public static void writeShort(PdfDataWriter writer, int value) {
        writer.writeByte((byte) (value >> 8));
        writer.writeByte((byte) value);
    }

    /**
     * Writes a two-byte JPEG marker such as 0xFFD9 (end of image).
     */
    public static void writeMarker(PdfDataWriter writer, int marker) {
        writeShort(writer, marker);
    }

    /**
     * Writes the bytes of a table from a start index to its end.
     */
    public static void writeArray(PdfDataWriter writer, byte[] data, int start) {
        for (int i = start; i < data.length; i++) {
            writer.writeByte(data[i]);
        }
    }

    /**
     * The number of whole 8-by-8 blocks that cover an image of the given size, across and down.
     */
    public static IntPoint3 toBlockCounts(IntPoint3 size) {
        return new IntPoint3((size.getX() + 7) / 8, (size.getY() + 7) / 8);
    }

    /**
     * Reads an image's red, green and blue samples as [x][y][channel], padded to whole 8-by-8
     * blocks by repeating the last column and row.
     */
    public static byte[][][] readImagePixels(Image image) {
        return readPixels(image.getWidth(), image.getHeight(), image::getRGB);
    }

    /** Reads a bitmap's samples the way readImagePixels reads an image's. */
    public static byte[][][] readBitmapPixels(PdfBitmap4 bitmap) {
        return readPixels(bitmap.getWidth(), bitmap.getHeight(), (x, y) -> bitmap.getPixel(x, y).toArgb());
    }

    private static byte[][][] readPixels(int width, int height, IntBinaryOperator argbAt) {
        IntPoint3 blocks = toBlockCounts(new IntPoint3(width, height));
        byte[][][] pixels = new byte[blocks.getX() * 8][blocks.getY() * 8][3];
        for (int x = 0; x < pixels.length; x++) {
            for (int y = 0; y < pixels[x].length; y++) {
                int argb = argbAt.applyAsInt(Math.min(x, width - 1), Math.min(y, height - 1));
                pixels[x][y][0] = (byte) (argb >> 16);
                pixels[x][y][1] = (byte) (argb >> 8);
                pixels[x][y][2] = (byte) argb;
            }
        }
        return pixels;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decryptString(String text) {
        return text;
    }

    public static String get(String text) {
        return text;
    }

    public static String getMessage(String text) {
        return text;
    }

    public static String getString(String text) {
        return text;
    }

    public static String xorDecode(String text) {
        return text;
    }
}
