package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class ErrorMessages {

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decryptString(String value) {
        return value;
    }

    public static String getString(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }

    /** The fill mode of a path (0 alternate, 1 winding) for a metafile's polygon fill mode (1 alternate, 2 winding). */
    public static int toFillMode(int polyFillMode) {
        return polyFillMode == 2 ? 1 : 0;
    }
}
