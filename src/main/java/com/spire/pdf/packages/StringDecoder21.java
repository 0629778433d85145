/*
 * Pairs an abstract factory for an ExifSerializer context with a static helper that XORs each
 * character of a string.
 */
package com.spire.pdf.packages;

public abstract class StringDecoder21 {
    public abstract ExifSerializer createContext();

    // Decodes from the end, alternately XOR-ing characters with two keys.
    public static String decodeString(Object obj) {
        String str = (String)obj;
        int length = str.length();
        char[] decode = new char[length];
        int index = length - 1;
        while (index >= 0) {
            int i = index;
            index--;
            // The last character uses 24 and the one before it 90, alternating, so for length 3
            // indices 2 and 0 use 24. Applying the helper twice returns the input.
            decode[i] = (char)(str.charAt(i) ^ 24);
            if (index < 0) {
                break;
            }
            int i2 = index;
            index--;
            decode[i2] = (char)(str.charAt(i2) ^ 90);
        }
        return new String(decode);
    }
}
