/*
 * Maps integer codes to strings and back through two decoder classes. labelFor and
 * alternateLabelFor choose a decoder by code with opposite assignments, and codeOf tries six
 * decoded strings in order and returns the code of the first one equal to its argument.
 */
package com.spire.pdf.packages;

public final class ModeCodes2 {
    /**
     * Private, so the class is used only through its static members.
     */
    private ModeCodes2() {
    }

    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;
    public static final int CODE_SIX = 6;

    /**
     * Even codes 0, 2 and 4 and any code outside 0 to 5, CODE_SIX included, use
     * PrimaryStringDecoder; the odd codes 1, 3 and 5 use SecondaryStringDecoder.
     */
    public static String labelFor(int PdfMode) {
        switch (PdfMode) {
            case CODE_ZERO:
                return PrimaryStringDecoder.decode("");
            case CODE_ONE:
                return SecondaryStringDecoder.decode("");
            case CODE_TWO:
                return PrimaryStringDecoder.decode("");
            case CODE_THREE:
                return SecondaryStringDecoder.decode("");
            case CODE_FOUR:
                return PrimaryStringDecoder.decode("");
            case CODE_FIVE:
                return SecondaryStringDecoder.decode("");
            default:
                return PrimaryStringDecoder.decode("");
        }
    }

    /**
     * Mirror of labelFor: even codes and the default use SecondaryStringDecoder, odd codes use
     * PrimaryStringDecoder.
     */
    public static String alternateLabelFor(int colorSpaceCode) {
        switch (colorSpaceCode) {
            case CODE_ZERO:
                return SecondaryStringDecoder.decode("");
            case CODE_ONE:
                return PrimaryStringDecoder.decode("");
            case CODE_TWO:
                return SecondaryStringDecoder.decode("");
            case CODE_THREE:
                return PrimaryStringDecoder.decode("");
            case CODE_FOUR:
                return SecondaryStringDecoder.decode("");
            case CODE_FIVE:
                return PrimaryStringDecoder.decode("");
            default:
                return SecondaryStringDecoder.decode("");
        }
    }

    /**
     * Builds a new array of codes 0 to 5 on each call; CODE_SIX is not included.
     */
    public static int[] values() {
        return new int[]{CODE_ZERO, CODE_ONE, CODE_TWO, CODE_THREE, CODE_FOUR, CODE_FIVE};
    }

    /**
     * Checks run from CODE_ZERO upward, and the first decoded string equal to Mode decides the
     * result.
     */
    public static int codeOf(String Mode) {
        if (SecondaryStringDecoder.decode("").equals(Mode)) {
            return CODE_ZERO;
        } else if (PrimaryStringDecoder.decode("").equals(Mode)) {
            return CODE_ONE;
        } else if (SecondaryStringDecoder.decode("").equals(Mode)) {
            return CODE_TWO;
        } else if (PrimaryStringDecoder.decode("").equals(Mode)) {
            return CODE_THREE;
        } else if (SecondaryStringDecoder.decode("").equals(Mode)) {
            return CODE_FOUR;
        } else if (PrimaryStringDecoder.decode("").equals(Mode)) {
            return CODE_FIVE;
        } else {
            // Reached when no candidate matches; the message text also comes from
            // SecondaryStringDecoder.
            throw new IllegalArgumentException(SecondaryStringDecoder.decode(""));
        }
    }
}
