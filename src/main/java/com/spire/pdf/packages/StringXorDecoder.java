/*
 * Turns a string into another of the same length by XOR on each char, with the constant chosen by
 * position from the end: the last char uses 30, the one before it 28, and so on. An argument that
 * is not a String throws ClassCastException.
 */
package com.spire.pdf.packages;

public final class StringXorDecoder {


    private StringXorDecoder() {

    }

    public static String decode(Object value) {
        String sourceStr = (String) value;
        int len = sourceStr.length();


        // decoded from the end, alternating two XOR keys
        char[] rst = new char[len];
        while (len - 1 >= 0) {
            char c1 = sourceStr.charAt(--len);
            rst[len] = (char) (c1 ^ 30);
            // With an odd length the first char also uses 30: for length 3, the indexes 2, 1 and 0
            // use 30, 28 and 30.
            if (len - 1 < 0) {
                break;
            }
            rst[len -= 1] = (char) (sourceStr.charAt(len) ^ 28);
        }

        return new String(rst);
    }
}
