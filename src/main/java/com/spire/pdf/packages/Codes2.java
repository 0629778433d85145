/*
 * Holds integer codes with two lookups between codes and strings and one routine that turns an
 * encoded string back into text. codeName and alternateName map a code to a string, and
 * codeFromName maps a string back to a code. Each string comes from one of two decoders,
 * NamedItem.decodeString or GraphicsStyle.decode, and the two alternate from case to case.
 * allCodes lists the codes that the switches handle one by one. decodeText does not use the
 * tables; it reverses a character-wise XOR.
 */
package com.spire.pdf.packages;

public final class Codes2 {
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;

    private Codes2() {
    }

    /**
     * Each code from 0 to 15 has its own case. Even codes use NamedItem.decodeString and odd codes
     * use GraphicsStyle.decode. Any other value, including CODE_16 and negative numbers, takes the
     * default branch, which uses NamedItem.decodeString.
     */
    public static String codeName(int code) {
        String name;
        switch (code) {
            case 0:
                name = NamedItem.decodeString("");
                break;
            case 1:
                name = GraphicsStyle.decode("");
                break;
            case 2:
                name = NamedItem.decodeString("");
                break;
            case 3:
                name = GraphicsStyle.decode("");
                break;
            case 4:
                name = NamedItem.decodeString("");
                break;
            case 5:
                name = GraphicsStyle.decode("");
                break;
            case 6:
                name = NamedItem.decodeString("");
                break;
            case 7:
                name = GraphicsStyle.decode("");
                break;
            case 8:
                name = NamedItem.decodeString("");
                break;
            case 9:
                name = GraphicsStyle.decode("");
                break;
            case 10:
                name = NamedItem.decodeString("");
                break;
            case 11:
                name = GraphicsStyle.decode("");
                break;
            case 12:
                name = NamedItem.decodeString("");
                break;
            case 13:
                name = GraphicsStyle.decode("");
                break;
            case 14:
                name = NamedItem.decodeString("");
                break;
            case 15:
                name = GraphicsStyle.decode("");
                break;
            default:
                name = NamedItem.decodeString("");
        }

        return name;
    }

    /**
     * Works the same way as codeName with the decoders swapped: even codes and the default branch
     * use GraphicsStyle.decode, and odd codes use NamedItem.decodeString.
     */
    public static String alternateName(int code) {
        switch (code) {
            case 0:
                return GraphicsStyle.decode("");
            case 1:
                return NamedItem.decodeString("");
            case 2:
                return GraphicsStyle.decode("");
            case 3:
                return NamedItem.decodeString("");
            case 4:
                return GraphicsStyle.decode("");
            case 5:
                return NamedItem.decodeString("");
            case 6:
                return GraphicsStyle.decode("");
            case 7:
                return NamedItem.decodeString("");
            case 8:
                return GraphicsStyle.decode("");
            case 9:
                return NamedItem.decodeString("");
            case 10:
                return GraphicsStyle.decode("");
            case 11:
                return NamedItem.decodeString("");
            case 12:
                return GraphicsStyle.decode("");
            case 13:
                return NamedItem.decodeString("");
            case 14:
                return GraphicsStyle.decode("");
            case 15:
                return NamedItem.decodeString("");
            default:
                return GraphicsStyle.decode("");
        }
    }

    /**
     * Compares the name with each decoded string in the order 0 to 15 and returns the first match,
     * so if two decoded strings are equal the lower code wins. If nothing matches, an
     * IllegalArgumentException is thrown. A null name matches nothing, because the calls are made
     * as decoded.equals(name). The result is never outside 0 to 15.
     */
    public static int codeFromName(String name) {
        byte code;
        if (GraphicsStyle.decode("").equals(name)) {
            code = 0;
        } else if (NamedItem.decodeString("").equals(name)) {
            code = 1;
        } else if (GraphicsStyle.decode("").equals(name)) {
            code = 2;
        } else if (NamedItem.decodeString("").equals(name)) {
            code = 3;
        } else if (GraphicsStyle.decode("").equals(name)) {
            code = 4;
        } else if (NamedItem.decodeString("").equals(name)) {
            code = 5;
        } else if (GraphicsStyle.decode("").equals(name)) {
            code = 6;
        } else if (NamedItem.decodeString("").equals(name)) {
            code = 7;
        } else if (GraphicsStyle.decode("").equals(name)) {
            code = 8;
        } else if (NamedItem.decodeString("").equals(name)) {
            code = 9;
        } else if (GraphicsStyle.decode("").equals(name)) {
            code = 10;
        } else if (NamedItem.decodeString("").equals(name)) {
            code = 11;
        } else if (GraphicsStyle.decode("").equals(name)) {
            code = 12;
        } else if (NamedItem.decodeString("").equals(name)) {
            code = 13;
        } else if (GraphicsStyle.decode("").equals(name)) {
            code = 14;
        } else {
            if (!NamedItem.decodeString("").equals(name)) {
                throw new IllegalArgumentException(GraphicsStyle.decode(""));
            }

            code = 15;
        }

        return code;
    }

    /**
     * Each call returns a new array holding 0 through 15, so callers can change it without
     * affecting later calls.
     */
    public static int[] allCodes() {
        return new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    }

    /**
     * The value must be a String; anything else causes a ClassCastException. The loop runs from
     * the last index down to the first and takes two characters per pass. It XORs the current
     * character with 16 and the one before it with 42. The pattern is fixed from the end of the
     * string, so for length 4 the indexes 3, 2, 1, 0 get 16, 42, 16, 42, and for length 3 the
     * indexes 2, 1, 0 get 16, 42, 16. An empty string gives an empty result.
     */
    public static String decodeText(Object value) {
        String text = (String) value;

        char[] chars;
        int i;
        for (i = (chars = new char[text.length()]).length - 1; i >= 0; --i) {
            chars[i] = (char) (text.charAt(i) ^ 16);
            --i;
            if (i < 0) {
                break;
            }

            chars[i] = (char) (text.charAt(i) ^ 42);
        }

        return new String(chars);
    }
}
