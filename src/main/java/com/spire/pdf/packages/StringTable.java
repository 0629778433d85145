package com.spire.pdf.packages;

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
