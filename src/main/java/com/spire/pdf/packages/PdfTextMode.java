/*
 * Integer text-mode constants from 1 to 4, with ALIAS_FOUR sharing the value 4. getLabel and
 * getName map a mode to the same string, parseMode maps a string back to a mode, and allModes
 * lists each distinct value once.
 */
package com.spire.pdf.packages;

@Experimental
public final class PdfTextMode {
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int ALIAS_FOUR = 4;


    private PdfTextMode() {
    }


    public static String getLabel(int mode) {
        switch (mode) {
        // ALIAS_FOUR cannot appear as a separate case because it equals FOUR, so this branch
        // serves both.
        case FOUR:
            return EncodedStrings.decode("");
        case ONE:
            return "";
        case THREE:
            return ScrambledStrings.decode("");
        case TWO:
            return EncodedStrings.decode("");
        // Any value outside 1 to 4, such as 0 or 5, lands here instead of throwing.
        default:
            return ScrambledStrings.decode("");
        }
    }


    public static String getName(int mode) {
        switch (mode) {
        case FOUR:
            return EncodedStrings.decode("");
        case ONE:
            return "";
        case THREE:
            return ScrambledStrings.decode("");
        case TWO:
            return EncodedStrings.decode("");
        default:
            return ScrambledStrings.decode("");
        }
    }


    public static int[] allModes() {
        // ALIAS_FOUR is left out because it repeats 4, so the array has exactly four entries.
        return new int[] {ONE, TWO, THREE, FOUR};
    }


    public static int parseMode(String name) {
        // The branches are tested in order and the first match wins; a null name matches none and
        // reaches the IllegalArgumentException.
        if ("".equals(name)) {
            return ONE;
        } else if (EncodedStrings.decode("").equals(name)) {
            return TWO;
        } else if (ScrambledStrings.decode("").equals(name)) {
            return THREE;
        } else if (EncodedStrings.decode("").equals(name)) {
            return FOUR;
        } else {
            throw new IllegalArgumentException(ScrambledStrings.decode(""));
        }
    }
}
