/*
 * Static conversions between strings, char arrays and bytes. The UTF-8 helpers use
 * CodePageEncoding.utf8Bom and the System helpers use asciiEncoding. The Latin helpers map each
 * char to one byte, or each byte to one char, through DataConverter. The class also has a
 * character XOR routine and a membership test over candidate strings.
 */
package com.spire.pdf.packages;

public final class TextCodec3 {
    private TextCodec3() {
    }

    public static byte[] toBytes(String value) {
        CodePageEncoding bytes = CodePageEncoding.utf8Bom();

        return bytes.encodeString(value);
    }

    public static String fromBytes(byte[] value) {
        CodePageEncoding bytes = CodePageEncoding.utf8Bom();

        // Decodes the whole array from index 0 to its length.
        return bytes.decodeRangeToString(value, 0, value.length);
    }

    public static byte[] charsToBytes(char[] value) {
        CodePageEncoding bytes = CodePageEncoding.utf8Bom();

        return bytes.encodeAll(value);
    }

    public static byte[] stringToLatinBytes(String value) {
        byte[] bytes = new byte[value.length()];

        // One byte per char, so the result has exactly value.length() bytes.
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = DataConverter.charToByteChecked(value.charAt(i));
        }

        return bytes;
    }

    public static String bytesToSystemString(byte[] value) {
        CodePageEncoding bytes = CodePageEncoding.asciiEncoding();

        return bytes.decodeRangeToString(value, 0, value.length);
    }

    public static byte[] charsToSystemBytes(char[] value) {
        CodePageEncoding bytes = CodePageEncoding.asciiEncoding();

        return bytes.encodeAll(value);
    }

    public static String unscramble(Object encoded) {
        // A non-String argument throws ClassCastException here.
        String ns = (String) encoded;
        char[] out = new char[ns.length()];
        // Parity is counted from the end: the last character and every second one before it are
        // XORed with 0x2b, and the rest with 0x3d. For a length-3 string, indexes 2 and 0 use 0x2b
        // and index 1 uses 0x3d.
        for (int i = out.length - 1; i >= 0; i -= 2)
            out[i] = (char) (ns.charAt(i) ^ 0x2b);
        for (int i = out.length - 2; i >= 0; i -= 2)
            out[i] = (char) (ns.charAt(i) ^ 0x3d);
        return new String(out);
    }

    public static String bytesToLatinString(byte[] value) {
        char[] bytes = new char[value.length];

        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes one char through unsignedByteToChar, so the string has
            // value.length chars.
            bytes[i] = DataConverter.unsignedByteToChar(value[i]);
        }

        return StringUtils2.charsToString(bytes);
    }

    public static byte[] charsToLatinBytes(char[] value) {
        byte[] bytes = new byte[value.length];

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = DataConverter.charToByteChecked(value[i]);
        }

        return bytes;
    }

    public static byte[] stringToSystemBytes(String value) {
        CodePageEncoding bytes = CodePageEncoding.asciiEncoding();

        return bytes.encodeString(value);
    }

    public static boolean matchesAny(String s, String... candidates) {
        boolean match = false;
        // Stops at the first candidate that equalsNullSafe accepts; with no candidates the result
        // is false.
        for (String candidate : candidates) {
            if (StringUtils2.equalsNullSafe(s, candidate)) {
                match = true;
                break;
            }
        }
        return match;
    }
}
