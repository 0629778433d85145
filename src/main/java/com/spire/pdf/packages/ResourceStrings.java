package com.spire.pdf.packages;

public class ResourceStrings {
    public static String resolve(Object obj) {
        String s = (String) obj;
        int len = s.length();
        char[] c = new char[len];

        // Walks backwards, alternating the XOR key between 0x1e and 0x57.
        for(int i = len - 1; i>=0; ){
            c[i] = (char) (s.charAt(i) ^ 0x1e);

            --i;
            if(i < 0) {
                break;
            }

            c[i] = (char) (s.charAt(i) ^ 0x57);

            --i;
        }

        return new String(c);
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String getString(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }

    public static String get(String text) {
        return text;
    }
}
