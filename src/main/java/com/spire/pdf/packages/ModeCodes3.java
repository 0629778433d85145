package com.spire.pdf.packages;

/**
 * Integer codes for four modes and their string forms.
 *
 */
public final class ModeCodes3 {

    public static final int MODE_FIRST = 0;

    public static final int MODE_SECOND = 1;

    public static final int MODE_THIRD = 2;


    public static final int MODE_FOURTH = 3;

    
    private ModeCodes3() { }


    /**
     * Returns the name of the given mode; any value other than
     * {@code MODE_FIRST}, {@code MODE_SECOND} or {@code MODE_THIRD} gets the default name.
     */
    public static String getModeName(int mode) {

        switch (mode) {

            case MODE_FIRST:  return ListExtremes.decodeString("");
            case MODE_SECOND: return EncodedStrings.decodeString("");
            case MODE_THIRD:  return ListExtremes.decodeString("");

        }

        return EncodedStrings.decodeString("");
    }


    /**
     * Returns the label of the given mode; any value other than
     * {@code MODE_FIRST}, {@code MODE_SECOND} or {@code MODE_THIRD} gets the default label.
     */
    public static String getModeLabel(int mode) {

        switch (mode) {

            case MODE_FIRST:  return ListExtremes.decodeString("");
            case MODE_SECOND: return EncodedStrings.decodeString("");
            case MODE_THIRD:  return ListExtremes.decodeString("");

        }

        return EncodedStrings.decodeString("");
    }


    /**
     * Returns {@code MODE_FIRST}, {@code MODE_SECOND} and {@code MODE_THIRD} in a fresh array.
     */
    public static int[] allModes() {
        return new int[] { MODE_FIRST, MODE_SECOND, MODE_THIRD };
    }


    /**
     * Parses a mode label and returns the corresponding mode.
     *
     * @exception IllegalArgumentException if the label matches none of the modes
     */
    public static int parseMode(String modeLabel) {

        int mode;

        if (ListExtremes.decodeString("").equals(modeLabel)) {
            mode = MODE_FIRST;
        }
        else if (EncodedStrings.decodeString("").equals(modeLabel)) {
            mode = MODE_SECOND;
        }
        else if (ListExtremes.decodeString("").equals(modeLabel)) {
            mode = MODE_THIRD;
        }
        else {
            throw new IllegalArgumentException(EncodedStrings.decodeString(""));
        }

        return mode;
    }

    
}
