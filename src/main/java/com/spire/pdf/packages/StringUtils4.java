package com.spire.pdf.packages;

/**
 * String helpers: the bytes that a string of hexadecimal digits spells, and a null-safe
 * containment test.
 */
public final class StringUtils4 {
    private StringUtils4() {
    }

    /**
     * Returns the bytes of a string of hexadecimal digits, two digits a byte; white space
     * between them is skipped.
     */
    public static byte[] toBytes(String hex) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(hex.length() / 2);
        int high = -1;
        for (int i = 0; i < hex.length(); i++) {
            char c = hex.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            int digit = Character.digit(c, 16);
            if (digit < 0) {
                throw new IllegalArgumentException(hex);
            }
            if (high < 0) {
                high = digit;
            } else {
                out.write((high << 4) | digit);
                high = -1;
            }
        }
        if (high >= 0) {
            throw new IllegalArgumentException(hex);
        }
        return out.toByteArray();
    }

    /**
     * Tells whether a string holds another (a null string holds nothing).
     */
    public static boolean contains(String value, String text) {
        return value != null && value.contains(text);
    }
}
