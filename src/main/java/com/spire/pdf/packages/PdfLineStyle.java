/*
 * Int-constant enumeration of nine values: five TYPE codes 1 to 5 and four BASE codes. It offers
 * two name mappings, a list of every value and a reverse parse from a name.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfCanvas;

@Alias
public final class PdfLineStyle {
    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;

    public static final int TYPE_THREE = 3;

    public static final int TYPE_FOUR = 4;

    public static final int TYPE_FIVE = 5;

    /**
     * Each BASE value is 0x10000000 plus 0 to 3, so it can never equal a TYPE code.
     */
    public static final int BASE_NONE = 0x10000000;

    public static final int BASE_ONE = 0x10000001;

    public static final int BASE_TWO = 0x10000002;

    public static final int BASE_THREE = 0x10000003;

    /**
     * Matches the nine entries returned by allValues.
     */
    public static final int ENTRY_COUNT = 9;


    /**
     * Private constructor
     */
    private PdfLineStyle() {
    }

    /**
     * Maps each known value to a decoded name. An unknown value returns the default branch's name
     * instead of throwing.
     */
    public static String describe(int value) {
        switch (value) {
            case TYPE_ONE:
                return PdfCanvas.decryptString("");
            case TYPE_TWO:
                return PdfNameToken.decode("");
            case TYPE_THREE:
                return PdfCanvas.decryptString("");
            case TYPE_FOUR:
                return PdfNameToken.decode("");
            case TYPE_FIVE:
                return PdfCanvas.decryptString("");
            case BASE_NONE:
                return "";
            case BASE_ONE:
                return PdfNameToken.decode("");
            case BASE_TWO:
                return PdfCanvas.decryptString("");
            case BASE_THREE:
                return PdfNameToken.decode("");
            default:
                return PdfCanvas.decryptString("");
        }
    }

    /**
     * Same cases as describe, but each case uses the other decoder, and unknown values again fall
     * back to a default name.
     */
    public static String describeAlt(int value) {
        switch (value) {
            case TYPE_ONE:
                return PdfNameToken.decode("");
            case TYPE_TWO:
                return PdfCanvas.decryptString("");
            case TYPE_THREE:
                return PdfNameToken.decode("");
            case TYPE_FOUR:
                return PdfCanvas.decryptString("");
            case TYPE_FIVE:
                return PdfNameToken.decode("");
            case BASE_NONE:
                return "";
            case BASE_ONE:
                return PdfCanvas.decryptString("");
            case BASE_TWO:
                return PdfNameToken.decode("");
            case BASE_THREE:
                return PdfCanvas.decryptString("");
            default:
                return PdfNameToken.decode("");
        }
    }

    /**
     * A new array is built on each call, so a caller may change it freely.
     */
    public static int[] allValues() {
        return new int[]{TYPE_ONE,
                TYPE_TWO,
                TYPE_THREE,
                TYPE_FOUR,
                TYPE_FIVE,
                BASE_NONE,
                BASE_ONE,
                BASE_TWO,
                BASE_THREE};
    }

    /**
     * Candidates are tested in order and the first equal one wins. A null or unmatched value
     * reaches the IllegalArgumentException.
     */
    public static int parse(String value) {
        if (PdfNameToken.decode("").equals(value)) {
            return TYPE_ONE;
        } else if (PdfCanvas.decryptString("").equals(value)) {
            return TYPE_TWO;
        } else if (PdfNameToken.decode("").equals(value)) {
            return TYPE_THREE;
        } else if (PdfCanvas.decryptString("").equals(value)) {
            return TYPE_FOUR;
        } else if (PdfNameToken.decode("").equals(value)) {
            return TYPE_FIVE;
        } else if ("".equals(value)) {
            return BASE_NONE;
        } else if (PdfCanvas.decryptString("").equals(value)) {
            return BASE_ONE;
        } else if (PdfNameToken.decode("").equals(value)) {
            return BASE_TWO;
        } else if (PdfCanvas.decryptString("").equals(value)) {
            return BASE_THREE;
        }
        throw new IllegalArgumentException(PdfNameToken.decode(""));
    }
}
