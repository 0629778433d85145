package com.spire.pdf.packages;

/**
 * The font size a style node gives: the whole number its token writes (none is zero), as a measure.
 */
public class FontSizeSetting extends HeightOffsetSetting {
    public FontSizeSetting(Token3 token) {
        super(token);
    }

    public MeasureValue toMeasure() {
        return getValue();
    }
}
