/*
 * Converts between the four auto-size keywords and AutoSize values, from plain strings and from
 * lexer tokens, and back to text.
 */
package com.spire.pdf.packages;

public class AutoSizeValueParser extends BaseConverter<AutoSize> {
    /**
     * The keyword order fixes the indices that the switch in tryParseString relies on, so
     * reordering this table would remap every keyword.
     */
    private static final KeywordTable keywords = new KeywordTable("auto", "font-size", "text-size", "max-size");

    public AutoSizeValueParser() {
    }

    @Override
    public boolean tryParseString(String source, AutoSize[] value) {
        // Matching ignores case because the input is lowercased first, so "Font-Size" yields
        // FONT_SIZE. An unknown word throws instead of returning false.
        switch(keywords.indexOf(source.toLowerCase())) {
            case 0:
                value[0] = AutoSize.AUTO;
                return true;
            case 1:
                value[0] = AutoSize.FONT_SIZE;
                return true;
            case 2:
                value[0] = AutoSize.TEXT_SIZE;
                return true;
            case 3:
                value[0] = AutoSize.MAX_SIZE;
                return true;
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryParseToken(Token3 token, AutoSize[] value) {
        boolean parsed = true;
        // Token types 97 and 536 to 538 map to the four values. Any other type still stores AUTO
        // but returns false, so callers get a usable default along with the failure flag.
        switch(token.getType()) {
            case 97:
                value[0] = AutoSize.AUTO;
                break;
            case 536:
                value[0] = AutoSize.FONT_SIZE;
                break;
            case 537:
                value[0] = AutoSize.TEXT_SIZE;
                break;
            case 538:
                value[0] = AutoSize.MAX_SIZE;
                break;
            default:
                value[0] = AutoSize.AUTO;
                parsed = false;
        }

        return parsed;
    }

    @Override
    public String toText(AutoSize v) {
        String text = null;
        // Produces the same spellings as the keyword table, so text from toText parses back to the
        // same value.
        switch(v) {
            case AUTO:
                text = "auto";
                break;
            case FONT_SIZE:
                text = "font-size";
                break;
            case TEXT_SIZE:
                text = "text-size";
                break;
            case MAX_SIZE:
                text = "max-size";
                break;
            default:
                throw new IllegalArgumentException("value");
        }

        return text;
    }
}
