/*
 * Converts baseline-shift keywords between lexer tokens, strings and CSS text; the names
 * toCssString writes are the only ones tryParseString accepts.
 */
package com.spire.pdf.packages;

/** Reads and writes the keywords of a baseline shift ({@link CssKeyword}). */
public class CssKeywordConverter extends BaseConverter<CssKeyword> {

    @Override
    public boolean tryParseToken(Token3 token, CssKeyword[] value) {
        value[0] = CssKeyword.fromCode(token.getType());
        // An unrecognised token still leaves BASELINE in the slot, so callers get a value even
        // when the false return reports failure.
        if (value[0] == null) {
            value[0] = CssKeyword.BASELINE;
            return false;
        }
        return true;
    }

    @Override
    public String toCssString(CssKeyword value) {
        switch (value) {
            case INITIAL:
                return "initial";
            case BASELINE:
                return "baseline";
            case SUB:
                return "sub";
            case SUPER:
                return "super";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryParseString(String str, CssKeyword[] value) {
        // Lower-casing makes "SUB" match "sub"; INITIAL can only come from a string, since
        // fromCode never returns it.
        String name = str.toLowerCase();
        for (CssKeyword keyword : CssKeyword.values()) {
            if (toCssString(keyword).equals(name)) {
                value[0] = keyword;
                return true;
            }
        }
        return false;
    }
}
