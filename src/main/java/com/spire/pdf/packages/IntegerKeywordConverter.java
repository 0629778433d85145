/*
 * Converts speech-strength keywords between tokens, text and the numbers 0 to 4 of IntegerKeyword:
 * a token by its type, text by its place in the name table, and a number back to text by indexing
 * names.
 */
package com.spire.pdf.packages;

/** Reads and names the strength keywords of {@link IntegerKeyword} as the numbers kept for them. */
public class IntegerKeywordConverter extends BaseConverter<Integer> {
    /**
     * Listed in the order of IntegerKeyword's constants, so a keyword's index here equals its
     * number, e.g. "strong" is at 3, which is STRONG.
     */
    private final static String[] names = {"x-weak", "weak", "medium", "strong", "x-strong"};
    private final static KeywordTable strengthNames = new KeywordTable(names);

    @Override
    public boolean readValue(Token3 source, Integer[] out) {
        // Only the five token types below are keywords; any other type still leaves MEDIUM in
        // out[0] but returns false, so a caller that ignores the result gets the middle strength.
        switch (source.getType()) {
            case 453:
                out[0] = IntegerKeyword.X_WEAK;
                return true;
            case 454:
                out[0] = IntegerKeyword.WEAK;
                return true;
            case 87:
                out[0] = IntegerKeyword.MEDIUM;
                return true;
            case 455:
                out[0] = IntegerKeyword.STRONG;
                return true;
            case 456:
                out[0] = IntegerKeyword.X_STRONG;
                return true;
            default:
                out[0] = IntegerKeyword.MEDIUM;
                return false;
        }
    }

    @Override
    public boolean parseValue(String source, Integer[] out) {
        // Lower-casing makes the match case-blind, e.g. "X-Weak" gives 0; a negative index means
        // no name matched.
        int index = strengthNames.indexOf(source.toLowerCase());
        if (index < 0) {
            throw new IllegalArgumentException("value");
        }
        out[0] = index;
        return true;
    }

    @Override
    public String formatValue(Integer value) {
        // Null and numbers outside 0..4 are turned away before names is indexed.
        if (value == null || value < IntegerKeyword.X_WEAK || value > IntegerKeyword.X_STRONG) {
            throw new IllegalArgumentException("value");
        }
        return names[value];
    }
}
