/*
 * Static utility that restores a string by XOR-ing each character with one of two alternating
 * keys, walking from the last character back to the first.
 */
package com.spire.pdf.packages;

public final class XorStringDecoder7 {
    private XorStringDecoder7() {
    }

    public static String decodeXor(Object encodedData) {
        // A non-String argument throws ClassCastException, and null fails when length() is called.
        String encodedString = (String) encodedData;
        int length = encodedString.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char c = encodedString.charAt(i);
            int i2 = i - 1;
            // The last character uses 'E' and the one before it uses 19, alternating from the end,
            // so which key the first character gets depends on whether the length is odd or even.
            chars[i] = (char) (c ^ 'E');
            if (i2 >= 0) {
                int i3 = i2 - 1;
                int nextIndex = i2;
                chars[nextIndex] = (char) (encodedString.charAt(i2) ^ 19);
                i = i3;
            } else {
                return new String(chars);
            }
        }
        return new String(chars);
    }
}
