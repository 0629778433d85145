/*
 * An unchecked exception with an optional message, plus a static helper that XORs each character,
 * walking back from the end, alternately with 0x28 and 0x6f.
 */
package com.spire.pdf.packages;

public class TextDecodingException extends RuntimeException {

    public TextDecodingException() {
    }

    public TextDecodingException(String message) {
        super(message);
    }

    /**
     * The last character always takes 0x28, so the key each position gets depends on the string's
     * length; input that is not a String fails the cast.
     */
    public static String decodeString(Object input) {
        String s = (String) input;
        int len = s.length();
        char[] buf = new char[len];
        for (int i = len - 1; i >= 0; i = i - 1) {
            char old = s.charAt(i);
            buf[i] = (char) (old ^ 0x28);
            i = i - 1;
            if (i < 0) {
                break;
            }
            buf[i] = (char) (s.charAt(i) ^ 0x6f);
        }
        return new String(buf);
    }
}
