/*
 * Maps a string to one of equal length by XOR-ing each character with one of two fixed characters,
 * so applying it twice restores the input.
 */
package com.spire.pdf.packages;

public final class XorStringDecoder6 {
    public ErrorText errorText;
    public int count;
    public AbstractNumber number;

    // walks from the end, XOR-ing characters alternately with 'k' and '<'
    public static String decode(Object obj) {
        String str = (String) obj;
        int length = str.length();
        char[] cArr = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char charAt = str.charAt(i);
            int i2 = i - 1;
            // Parity is counted from the end: for length 3, indices 2 and 0 use 'k' and index 1
            // uses '<'.
            cArr[i] = (char) (charAt ^ 'k');
            if (i2 < 0) {
                break;
            }
            i = i2 - 1;
            cArr[i2] = (char) (str.charAt(i2) ^ '<');
        }
        return new String(cArr);
    }
}
