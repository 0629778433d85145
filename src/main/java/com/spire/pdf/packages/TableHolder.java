/*
 * Holds a PdfRectangle3 table and a static helper that maps a String's characters by XOR.
 */
package com.spire.pdf.packages;

public final class TableHolder {
    public PdfRectangle3 table;

    public TableHolder() {
    }
    /**
     * From the last character backward, characters are XORed with 3 and 35 in turn. An empty input
     * returns an empty string, and a non-String argument fails the cast.
     */
    public static String decodeText(Object text) {
        String str = (String)text;
        int num = str.length();
        char[] chars = new char[num];
        num--;

        while (num >= 0) {
            char c = str.charAt(num);
            int prev = num - 1;
            chars[num] = (char)(c ^ 3);
            if (prev < 0) {
                break;
            }

            num = prev - 1;
            chars[prev] = (char)(str.charAt(prev) ^ 35);
        }

        return new String(chars);
    }
}
