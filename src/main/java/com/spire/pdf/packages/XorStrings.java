package com.spire.pdf.packages;

/**
 * XOR-based string obfuscation utility.
 */
public class XorStrings {
    /**
     * Decode XOR-obfuscated string (alternating keys 101/36, from the end).
     */
    public static String decode(Object source) {
        String str = (String) source;
        char[] chars = new char[str.length()];
        for (int i = str.length() - 1; i >= 0; --i) {
            chars[i] = (char) (str.charAt(i) ^ 101);
            if (--i < 0) break;
            chars[i] = (char) (str.charAt(i) ^ 36);
        }
        return new String(chars);
    }

    /**
     * Returns "0".
     */
    public static String zero() {
        return "0";
    }
}
