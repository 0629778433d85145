/*
 * Keywords map to PrefixValue by position, so NAMES and the enum constants must stay in the same
 * order for both directions to agree.
 */
package com.spire.pdf.packages;

/**
 * Reads and writes the absolute font size keywords ({@link PrefixValue}) of a style sheet.
 */
public class PrefixValueConverter extends BaseConverter<PrefixValue> {
    private static final String[] NAMES = {
            "xx-small", "x-small", "small", "medium", "large", "x-large", "xx-large", "xxx-large" };
    private static final KeywordTable KEYWORDS = new KeywordTable(NAMES);

    @Override
    public String toName(PrefixValue value) {
        return NAMES[value.ordinal()];
    }

    @Override
    public boolean fromName(String text, PrefixValue[] result) {
        // Matching ignores surrounding whitespace and letter case, so " Large " finds index 4 and
        // reads as LARGE.
        int index = KEYWORDS.indexOf(text.trim().toLowerCase());
        if (index < 0) {
            // An unknown keyword still leaves MEDIUM in the result slot, but reports failure.
            result[0] = PrefixValue.MEDIUM;
            return false;
        }
        result[0] = PrefixValue.values()[index];
        return true;
    }

    @Override
    public boolean tryParseToken(Token3 token, PrefixValue[] result) {
        return fromName(token.getText(), result);
    }
}
