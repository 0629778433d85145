/*
 * Carries start, end and count as public fields, plus two static string helpers; decodeText
 * returns its argument unchanged.
 */
package com.spire.pdf.packages;

public final class IndexRange2 {

    public int start;

    public int end;

    public int count;

    // Decodes a string obfuscated with alternating XOR keys
    public static String decodeString(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int i = length - 1;
        // Works from the last character backwards and alternates the keys, so the last character
        // always takes 0x17 and the one before it takes 0x51.
        while (i >= 0) {
            chars[i] = (char) (text.charAt(i) ^ 0x17);
            if (--i < 0) {
                break;
            }
            chars[i] = (char) (text.charAt(i) ^ 0x51);
            i--;
        }
        return new String(chars);
    }

    public static String decodeText(String value) {
        return value;
    }
}
