/*
 * Maps a small set of integer codec indexes to names and back. nameForIndex and
 * alternateNameForIndex each pick a string per index through a switch, alternating between
 * TextDecoder.decodeString and BarcodeException.decodeString, and any index outside 0 to 5 takes
 * the default branch. allIndexes lists the indexes 0 to 5. indexFromName tests a name against
 * decoded strings in a fixed order, returns the first match and throws IllegalArgumentException
 * when none matches.
 */
package com.spire.pdf.packages;

public final class CodecIds {
    private CodecIds() {}

    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
    public static final int INDEX_5 = 5;
    public static final int INDEX_6 = 6;

    /**
     * Ids without a case, including INDEX_6 and negative values, get the default string instead of
     * an error.
     */
    public static String nameForIndex(int id) {
        switch (id) {
            case INDEX_0:
                return TextDecoder.decodeString("");
            case INDEX_1:
                return BarcodeException.decodeString("");
            case INDEX_2:
                return TextDecoder.decodeString("");
            case INDEX_3:
                return BarcodeException.decodeString("");
            case INDEX_4:
                return TextDecoder.decodeString("");
            case INDEX_5:
                return BarcodeException.decodeString("");
            default:
                return TextDecoder.decodeString("");
        }
    }

    public static String alternateNameForIndex(int id) {
        switch (id) {
            case INDEX_0:
                return BarcodeException.decodeString("");
            case INDEX_1:
                return TextDecoder.decodeString("");
            case INDEX_2:
                return BarcodeException.decodeString("");
            case INDEX_3:
                return TextDecoder.decodeString("");
            case INDEX_4:
                return BarcodeException.decodeString("");
            case INDEX_5:
                return TextDecoder.decodeString("");
            default:
                return BarcodeException.decodeString("");
        }
    }

    /**
     * A new array is built on each call, so a caller may change it freely; INDEX_6 is not part of
     * it.
     */
    public static int[] allIndexes() {
        return new int[] {
                INDEX_0,
                INDEX_1,
                INDEX_2,
                INDEX_3,
                INDEX_4,
                INDEX_5
        };
    }

    /**
     * Branches are tried top to bottom, so if two decoded strings were equal, the earlier index
     * would win.
     */
    public static int indexFromName(String name) {
        if(BarcodeException.decodeString("").equals(name)) {
            return INDEX_0;
        } else if(TextDecoder.decodeString("").equals(name)) {
            return INDEX_1;
        } else if(BarcodeException.decodeString("").equals(name)) {
            return INDEX_2;
        } else if(TextDecoder.decodeString("").equals(name)) {
            return INDEX_3;
        } else if(BarcodeException.decodeString("").equals(name)) {
            return INDEX_4;
        } else if(TextDecoder.decodeString("").equals(name)) {
            return INDEX_5;
        } else {
            throw new IllegalArgumentException(BarcodeException.decodeString(""));
        }
    }
}
