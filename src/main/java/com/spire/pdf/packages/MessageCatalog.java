/*
 * Abstract source of fourteen long values plus static string helpers: decode undoes a two-key
 * alternating XOR, while decodeString and unscramble return their argument unchanged.
 */
package com.spire.pdf.packages;

public abstract class MessageCatalog {
    public abstract long readLongA();

    public abstract long readLongB();

    public abstract long readLongC();

    public abstract long readLongD();

    public abstract long readLongE();

    public abstract long readLongF();

    public abstract long readLongG();

    public abstract long readLongH();

    public abstract long readLongI();

    public abstract long readLongJ();

    public abstract long readLongK();

    public abstract long readLongL();

    public abstract long readLongM();

    public abstract long readLongN();

    public static String decode(Object value) {
        // The argument must be a String; anything else fails the cast, and null fails on length().
        String src = (String)value;
        int length = src.length();
        char[] dest = new char[length];
        int i = length - 1;

        // decodes from the end, alternating the XOR keys 8 and 0x36
        while(i >= 0) {
            // Keys alternate counting from the last character, so index 0 takes key 8 when the
            // length is odd and 0x36 when it is even; the output keeps the input's length.
            dest[i] = (char)(src.charAt(i) ^ 8);
            int prev = i - 1;
            if (prev < 0) {
                break;
            }

            dest[prev] = (char)(src.charAt(prev) ^ 0x36);
            i = prev - 1;
        }

        return new String(dest);
    }

    // a hidden string stays hidden: it is handed back as it is
    public static String decodeString(String value) {
        return value;
    }
    /**
     * Like decodeString, returns its argument unchanged.
     */
    public static String unscramble(String value) {
        return value;
    }
}
