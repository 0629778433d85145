/*
 * parse lowercases the text and compares it with the name of each NamedValue tag from 0 to 11,
 * throwing when none matches. fromToken goes through readKeyword, which returns false for null
 * text and sets AUTO with false for an unknown keyword, so only a direct call to parse throws.
 */
package com.spire.pdf.packages;

/**
 * Converts the dominant-baseline keywords to and from their {@link NamedValue} values. A token
 * is read by its keyword text.
 */
public class MediaTypeConverter extends BaseConverter<NamedValue> {

    @Override
    public boolean parse(String text, NamedValue[] value) {
        String keyword = text.toLowerCase();
        // The first match wins, so if two tags shared a name the lower tag would be returned.
        for (long tag = 0; tag < 12; tag++) {
            NamedValue candidate = NamedValue.fromValue(tag);
            if (candidate.name.equals(keyword)) {
                value[0] = candidate;
                return true;
            }
        }
        throw new IllegalArgumentException("value");
    }

    @Override
    public boolean fromToken(Token3 token, NamedValue[] value) {
        return readKeyword(token.getText(), value);
    }

    private boolean readKeyword(String text, NamedValue[] value) {
        try {
            return text != null && parse(text, value);
        } catch (IllegalArgumentException unknown) {
            value[0] = NamedValue.AUTO;
            return false;
        }
    }

    @Override
    public String format(NamedValue value) {
        return value.name;
    }
}
