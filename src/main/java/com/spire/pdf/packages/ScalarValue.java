package com.spire.pdf.packages;

/**
 * A single measured value, such as the length of a text element's scaled
 * font-size vector.
 */
public class ScalarValue {
    private float value;

    public void setValue(float value) {
        this.value = value;
    }
}
