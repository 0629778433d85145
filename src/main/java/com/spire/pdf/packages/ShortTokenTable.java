/*
 * Maps four token indices to strings and back. tokenForIndex and alternateTokenForIndex pick
 * between two decoders per index, making opposite choices, and send any other index to a default;
 * indexOfToken reverses the lookup. The class holds only static members.
 */
package com.spire.pdf.packages;

public final class ShortTokenTable {
    /**
     * TOKEN_0 to TOKEN_3 are the indices indexTable lists; TOKEN_4 has no case of its own and so
     * takes the default branches.
     */
    public static final int TOKEN_0 = 0;
    public static final int TOKEN_1 = 1;
    public static final int TOKEN_2 = 2;
    public static final int TOKEN_3 = 3;
    public static final int TOKEN_4 = 4;

    private ShortTokenTable() {
    }

    public static String tokenForIndex(int index) {
        switch (index) {
            case 0:
                return NameDecoder.decode("");
            case 1:
                return ShortTokenStrings.decode("");
            case 2:
                return NameDecoder.decode("");
            case 3:
                return ShortTokenStrings.decode("");
            default:
                return NameDecoder.decode("");
        }
    }

    public static String alternateTokenForIndex(int index) {
        switch (index) {
            case 0:
                return ShortTokenStrings.decode("");
            case 1:
                return NameDecoder.decode("");
            case 2:
                return ShortTokenStrings.decode("");
            case 3:
                return NameDecoder.decode("");
            default:
                return ShortTokenStrings.decode("");
        }
    }

    public static int[] indexTable() {
        return new int[]{0, 1, 2, 3};
    }

    /**
     * Tests in index order and returns on the first match, each index using the same decoder as
     * alternateTokenForIndex; a token matching nothing throws IllegalArgumentException.
     */
    public static int indexOfToken(String token) {
        if (ShortTokenStrings.decode("").equals(token)) {
            return 0;
        }
        if (NameDecoder.decode("").equals(token)) {
            return 1;
        }
        if (ShortTokenStrings.decode("").equals(token)) {
            return 2;
        }
        if (NameDecoder.decode("").equals(token)) {
            return 3;
        }
        throw new IllegalArgumentException(ShortTokenStrings.decode(""));
    }

}
