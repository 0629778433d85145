/*
 * Maps azimuth keyword text to AzimuthKeyword by position, in both directions: NAMES index i is
 * the constant with ordinal i, so the two lists must keep the same order.
 */
package com.spire.pdf.packages;

/** Reads and writes the keywords of the CSS azimuth property, case ignored. */
public class AzimuthOption extends BaseConverter<AzimuthKeyword> {
    private static final String[] NAMES = {"left-side", "far-left", "left",
            "center-left", "center", "center-right", "right", "far-right", "right-side", "leftwards",
            "rightwards"};
    private static final KeywordTable keywords = new KeywordTable(NAMES);

    @Override
    public boolean parseValue(String text, AzimuthKeyword[] values) {
        // The text is lowercased with the default locale; for example, "Far-Left" becomes
        // "far-left", index 1, ANGLE_300. A negative index returns false and leaves values[0]
        // unchanged.
        int index = keywords.indexOf(text.toLowerCase());
        if (index < 0) {
            return false;
        }
        values[0] = AzimuthKeyword.values()[index];
        return true;
    }

    @Override
    public boolean tryParseToken(Token3 token, AzimuthKeyword[] values) {
        return parseValue(token.getText(), values);
    }

    @Override
    public String format(AzimuthKeyword value) {
        return NAMES[value.ordinal()];
    }
}
