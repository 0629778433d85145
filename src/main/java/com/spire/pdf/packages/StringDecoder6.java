/*
 * Constants plus a static decoder that XORs each character of a string with one of two keys.
 */
package com.spire.pdf.packages;

public final class StringDecoder6 {
    public static final int ONE = 1;

    public static final int ZERO = 0;

    public static final int MINUS_ONE = -1;

    // XORs the characters from the end, alternating the keys 0x44 and 0x67
    public static String decode(Object input) {

        String parameter = (String) input;
        char[] buffer = new char[parameter.length()];
        // Each pass handles two characters: for length 3, index 2 gets 0x44, index 1 gets 0x67 and
        // index 0 gets 0x44.
        for (int i = parameter.length() - 1; i >= 0; i--)
        {
            buffer[i] = (char)((int)parameter.charAt(i) ^ 0x44);
            if (--i < 0)
                break;
            buffer[i] = (char)((int)parameter.charAt(i) ^ 0x67);
        }
        return new String(buffer);
    }
}
