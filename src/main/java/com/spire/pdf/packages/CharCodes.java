/*
 * Holds shared integer constants: a tab width of 4 and several character codes given as Unicode
 * escapes or control-code numbers.
 */
package com.spire.pdf.packages;

public interface CharCodes {
    public static final int TAB_WIDTH = 4; public static final int HYPHEN = '\u2010'; public static final int BACKSPACE = 8; public static final int ZERO_WIDTH_NON_JOINER = '\u200C'; public static final int NULL_CHAR = 0; public static final int FORM_FEED = 12;
}
