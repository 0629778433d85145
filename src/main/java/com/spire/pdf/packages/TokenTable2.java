/*
 * Maps token indices 0 to 9 to strings and back. tokenForIndex and alternateTokenForIndex each
 * choose one of two decoders per index, send other indices to a default, and indexOfToken reverses
 * the lookup, accepting two strings for some indices. The size constants and indexTable describe
 * the same fourteen slots. The class holds only static members.
 */
package com.spire.pdf.packages;

public final class TokenTable2 {
    /**
     * Several names share a value; sorted, the constants below 14 give exactly the entries of
     * indexTable, and SIZE_FOURTEEN equals that table's length.
     */
    public static final int SIZE_ZERO = 0;
    public static final int SIZE_ZERO_ALT = 0;
    public static final int SIZE_ONE = 1;
    public static final int SIZE_ONE_ALT = 1;
    public static final int SIZE_TWO = 2;
    public static final int SIZE_THREE = 3;
    public static final int SIZE_FOUR = 4;
    public static final int fontMatrix = 5;
    public static final int SIZE_SEVEN = 7;
    public static final int operandStack = 6;
    public static final int operandCount = 6;
    public static final int SIZE_EIGHT = 8;
    public static final int nestingDepth = 9;
    public static final int SIZE_NINE = 9;
    public static final int SIZE_FOURTEEN = 14;

    private TokenTable2() {
    }

    /**
     * Indices 0 to 9 alternate, with TokenStrings on even indices and ItemMessages on odd ones;
     * anything else, including negatives, falls to the default.
     */
    public static String tokenForIndex(int index) {
        switch (index) {
            case 0:
                return TokenStrings.decode("");
            case 1:
                return ItemMessages.decode("");
            case 2:
                return TokenStrings.decode("");
            case 3:
                return ItemMessages.decode("");
            case 4:
                return TokenStrings.decode("");
            case 5:
                return ItemMessages.decode("");
            case 6:
                return TokenStrings.decode("");
            case 7:
                return ItemMessages.decode("");
            case 8:
                return TokenStrings.decode("");
            case 9:
                return ItemMessages.decode("");
            default:
                return TokenStrings.decode("");
        }
    }

    /**
     * Uses the opposite decoder from tokenForIndex for each index and for the default:
     * ItemMessages on even indices and TokenStrings on odd ones.
     */
    public static String alternateTokenForIndex(int index) {
        switch (index) {
            case 0:
                return ItemMessages.decode("");
            case 1:
                return TokenStrings.decode("");
            case 2:
                return ItemMessages.decode("");
            case 3:
                return TokenStrings.decode("");
            case 4:
                return ItemMessages.decode("");
            case 5:
                return TokenStrings.decode("");
            case 6:
                return ItemMessages.decode("");
            case 7:
                return TokenStrings.decode("");
            case 8:
                return ItemMessages.decode("");
            case 9:
                return TokenStrings.decode("");
            default:
                return ItemMessages.decode("");
        }
    }

    /**
     * Lists 0, 1, 6 and 9 twice; these are the same four indices for which indexOfToken accepts
     * two different strings.
     */
    public static int[] indexTable() {
        return new int[]{0, 0, 1, 1, 2, 3, 4, 5, 6, 6, 7, 8, 9, 9};
    }

    /**
     * Checks run in index order and the first match returns, so a token equal to the strings of
     * two indices maps to the lower one; no match throws IllegalArgumentException.
     */
    public static int indexOfToken(String token) {
        if ("".equals(token) || ItemMessages.decode("").equals(token)) {
            return 0;
        }
        if (TokenStrings.decode("").equals(token) || ItemMessages.decode("").equals(token)) {
            return 1;
        }
        if (TokenStrings.decode("").equals(token)) {
            return 2;
        }
        if (ItemMessages.decode("").equals(token)) {
            return 3;
        }
        if (TokenStrings.decode("").equals(token)) {
            return 4;
        }
        if (ItemMessages.decode("").equals(token)) {
            return 5;
        }
        if ("".equals(token) || TokenStrings.decode("").equals(token)) {
            return 6;
        }
        if (ItemMessages.decode("").equals(token)) {
            return 7;
        }
        if (TokenStrings.decode("").equals(token)) {
            return 8;
        }
        if (ItemMessages.decode("").equals(token) || TokenStrings.decode("").equals(token)) {
            return 9;
        }
        throw new IllegalArgumentException(ItemMessages.decode(""));
    }

}
