package com.spire.pdf.packages;

/**
 * The height offset a style node gives: the whole number its token writes (none is zero).
 */
public class HeightOffsetSetting extends Content {
    private final MeasureValue value;

    public HeightOffsetSetting(Token3 token) {
        super(token);
        this.value = new MeasureValue(readNumber(token));
    }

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
