package com.spire.pdf.packages;

/**
 * The border offset a style node gives: the whole number its token writes (none is zero).
 */
public class BorderOffsetSetting extends Content {
    private final MeasureValue value;

    public BorderOffsetSetting(Token3 token) {
        super(token);
        this.value = new MeasureValue(readNumber(token));
    }

    /** The offset. */
    public MeasureValue getValue() {
        return this.value;
    }

    private static int readNumber(Token3 token) {
        String text = token == null ? null : token.getNumericValue();
        if (text == null || text.length() == 0) {
            return 0;
        }
        try {
            return (int) Math.round(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
