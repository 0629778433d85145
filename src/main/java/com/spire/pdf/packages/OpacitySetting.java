package com.spire.pdf.packages;

/**
 * The opacity a style node gives: the number its token writes, from 0 (transparent) to 1
 * (opaque); a node that writes none is opaque.
 */
public class OpacitySetting extends Content {
    private final FloatValue value;

    public OpacitySetting(Token3 token) {
        super(token);
        this.value = new FloatValue(readNumber(token));
    }

    public FloatValue getValue() {
        return this.value;
    }

    private static float readNumber(Token3 token) {
        String text = token == null ? null : token.getNumericValue();
        if (text == null || text.length() == 0) {
            return 1.0F;
        }
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 1.0F;
        }
    }
}
