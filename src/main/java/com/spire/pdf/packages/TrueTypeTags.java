/*
 * Holds TrueType table tags as string constants, such as head and cmap, along with a static
 * decoder that rebuilds a string by XORing each character.
 */
package com.spire.pdf.packages;

public final class TrueTypeTags {
    public static final String hheaTag = "hhea";
    public static final String emptyTag1 = "";
    public static final String prepTag = "prep";
    public static final String emptyTag2 = "";
    public static final String cmapTag = "cmap";
    public static final String emptyTag3 = "";
    public static final String headTag = "head";
    public static final String maxpTag = "maxp";
    public static final String nameTag = "name";
    public static final String emptyTag4 = "";
    public static final String postTag = "post";
    public static final String locaTag = "loca";
    public static final String emptyTag5 = "";
    public static final String emptyTag6 = "";

    public static String decode(Object obj) {
        String encodedString = (String) obj;
        int size = encodedString.length();
        char[] chars = new char[size];
        // Pairs are taken from the end: the character at i is XORed with 92 and the one before it
        // with 104, so an odd-length string's first character takes 92.
        for (int i = size - 1; i >= 0; --i) {

            chars[i] = (char) (encodedString.charAt(i) ^ 92);

            --i;
            if (i < 0) {
                break;
            }

            chars[i] = (char) (encodedString.charAt(i) ^ 104);
        }
        return new String(chars);
    }
}
