package com.spire.pdf.packages;

/**
 * The text style a style node gives: the whole number its token writes (none is zero), read as a
 * measure.
 */
public class TextStyleSetting extends HeightOffsetSetting {
    public TextStyleSetting(Token3 token) {
        super(token);
    }

    public MeasureValue toMeasure() {
        return getValue();
    }
}
