/*
 * Defines integer codes 1 through 28 plus 65281 and 65282, with checks for membership in those
 * ranges and for the two high codes. It also holds a character routine that XORs a string with two
 * alternating constants.
 */
package com.spire.pdf.packages;

public class CodeRanges {
    public static final int CODE_20 = 20;
    public static final int CODE_26 = 26;
    public static final int CODE_3 = 3;
    public static final int CODE_2 = 2;
    public static final int CODE_5 = 5;
    public static final int CODE_1 = 1;
    public static final int CODE_65282 = 65282;
    public static final int CODE_9 = 9;
    public static final int CODE_12 = 12;
    public static final int CODE_18 = 18;
    public static final int CODE_15 = 15;
    public static final int CODE_6 = 6;
    public static final int CODE_10 = 10;
    public static final int CODE_17 = 17;
    public static final int CODE_11 = 11;
    public static final int CODE_14 = 14;
    public static final int CODE_27 = 27;
    public static final int CODE_19 = 19;
    public static final int CODE_16 = 16;
    public static final int CODE_23 = 23;
    public static final int CODE_7 = 7;
    public static final int CODE_24 = 24;
    public static final int CODE_65281 = 65281;
    public static final int CODE_25 = 25;
    public static final int CODE_22 = 22;
    public static final int CODE_21 = 21;
    public static final int CODE_13 = 13;
    public static final int CODE_28 = 28;
    public static final int CODE_8 = 8;
    public static final int CODE_4 = 4;

    /**
     * Both ranges are inclusive: 0 gives false, 28 gives true, 29 gives false, 65281 gives true.
     */
    public static boolean isValidCode(int code) {
        return (code >= CODE_1 && code <= CODE_28)
                || (code >= CODE_65281 && code <= CODE_65282);
    }

    /**
     * Walks backward from the last character: positions len-1, len-3 and so on are XORed with
     * 0x4f, and the positions just before them with 0x65. For a length of 3, indices 2 and 0 use
     * 0x4f and index 1 uses 0x65. An empty string yields an empty string, and a non-String
     * argument fails the cast.
     */
    public static String xorDecode(Object encodedText) {
        final String encoded = (String) encodedText;
        final int len = encoded.length();
        char[] decoded = new char[len];
        for (int i = len - 1; i >= 0; i--) {
            decoded[i] = (char) (encoded.charAt(i--) ^ 0x4f);
            // When the length is odd, the loop ends after index 0 and this break keeps charAt from
            // reaching -1.
            if (i < 0) break;
            decoded[i] = (char) (encoded.charAt(i) ^ 0x65);
        }

        return new String(decoded);
    }

    /**
     * Only 65281 and 65282 give false; every other int gives true, even codes outside the defined
     * ranges.
     */
    public static boolean isNotSpecialCode(int code) {
        switch (code) {
            case CODE_65281:
            case CODE_65282:
                return false;
            default:
                return true;
        }
    }
}
