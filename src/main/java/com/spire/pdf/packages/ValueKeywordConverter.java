package com.spire.pdf.packages;

/**
 * Converts the values of a style property whose values are keywords: each
 * constant of the enumeration, in order, stands for the keyword at its place.
 * A token is read by its text.
 *
 * @param <T> the enumeration of the property's values
 */
public abstract class ValueKeywordConverter<T extends Enum<T>> extends BaseConverter<T> {
    private final T[] values;
    private final String[] keywords;

    protected ValueKeywordConverter(Class<T> type, String... keywords) {
        this.values = type.getEnumConstants();
        this.keywords = keywords;
        if (this.values.length != keywords.length) {
            throw new IllegalArgumentException("one keyword is needed for each value of " + type.getName());
        }
    }

    @Override
    public boolean fromName(String text, T[] result) {
        for (int i = 0; i < this.keywords.length; i++) {
            if (this.keywords[i].equalsIgnoreCase(text)) {
                result[0] = this.values[i];
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean fromToken(Token3 token, T[] result) {
        return fromName(token.getText(), result);
    }

    @Override
    public String toName(T value) {
        return this.keywords[value.ordinal()];
    }
}
