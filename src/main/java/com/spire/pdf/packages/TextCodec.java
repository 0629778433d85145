package com.spire.pdf.packages;

public class TextCodec {
    private TextCodec(){

    }

    public static String decodeText(Object text) {
        String str = (String)text;
        int num = str.length();
        char[] chars = new char[num];
        num--;

        while (num >= 0) {
            char c = str.charAt(num);
            int prev = num - 1;
            chars[num] = (char)(c ^ 49);
            if (prev < 0) {
                break;
            }

            num = prev - 1;
            chars[prev] = (char)(str.charAt(prev) ^ 115);
        }

        return new String(chars);
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decodeString(String text) {
        return text;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String unscramble(String text) {
        return text;
    }
}
