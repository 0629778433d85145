/*
 * Holds the four channel layout codes (gray, RGB, gray with alpha, RGBA as 0 to 3) and a string
 * decoder that XORs characters from the end alternately with 51 and 125.
 */
package com.spire.pdf.packages;

public final class ChannelCodes
{
    public static final int MODE_GRAY = 0;

    public static final int MODE_RGB = 1;

    public static final int MODE_GRAY_ALPHA = 2;

    public static final int MODE_RGBA = 3;

    public static String decodeString(Object value) {
        String text = (String) value;
        int length = text.length();
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = (char) ((text.charAt(i) ^ 51));
            if (--i < 0) {
                break;
            }
            chars[i] = (char) ((text.charAt(i) ^ 125));
        }
        return new String(chars);
    }
}
