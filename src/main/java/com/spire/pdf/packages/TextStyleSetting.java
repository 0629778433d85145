package com.spire.pdf.packages;

/**
 * The text style a style node gives: the whole number its token writes (none is zero), read as a
 * measure.
 */
public class TextStyleSetting extends Content {
    public TextStyleSetting(Token3 token) {
        super(token);
    }

    public MeasureValue toMeasure() {
        Token3 token = this.getToken();
        String text = token == null ? null : token.getNumericValue();
        if (text == null || text.length() == 0) {
            return new MeasureValue(0);
        }
        try {
            return new MeasureValue((int) Math.round(Double.parseDouble(text)));
        } catch (NumberFormatException e) {
            return new MeasureValue(0);
        }
    }
}
