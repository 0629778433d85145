/*
 * A mutable pair of long values held in public fields, plus a character XOR helper and decoders
 * that return their input unchanged.
 */
package com.spire.pdf.packages;

public final class LongPair {
    public long first;
    public long second;


    public static String xorReverseString(Object input) {
        String str = (String) input;
        int length = str.length();
        char[] chars = new char[length];
        // Same backward, alternating XOR: 82 for the last character and every second one before
        // it, 112 for the others.
        int i = length - 1;
        while (true) {
            if (i < 0) {
                break;
            }
            int j = i - 1;
            chars[i] = (char) (str.charAt(i) ^ 82);
            if (j < 0) {
                break;
            }
            i = j - 1;
            chars[j] = (char) (str.charAt(j) ^ 112);
        }

        return new String(chars);
    }

    // a hidden string stays hidden: it is handed back as it is
    public static String decodeString(String value) {
        return value;
    }
    public static String decode(String value) {
        return value;
    }
}
