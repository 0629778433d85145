/*
 * Maps a string to another of the same length by XORing each char with a key that alternates from
 * the end of the string, and also offers a method that returns its input unchanged.
 */
package com.spire.pdf.packages;

public final class XorStringDecoder2 {
    private XorStringDecoder2() {
    }

    public static String decode(Object encoded) {
        // A non-String argument throws ClassCastException, and null throws NullPointerException at
        // the length call.
        String s = (String)encoded;
        char[] ch = new char[s.length()];
        int i = s.length() - 1;
        // Walks backwards, so the last char uses 94 and the one before it 117; in a 3-char string,
        // indexes 2, 1 and 0 use 94, 117 and 94.
        while (i >= 0) {
            ch[i] = (char)(s.charAt(i) ^ 94);
            i--;
            
            // Odd-length strings leave the loop here, right after their first char is set.
            if (i < 0)
                break;
            
            ch[i] = (char)(s.charAt(i) ^ 117);
            i--;
        }

        return new String(ch);
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decodeString(String text) {
        return text;
    }
}
