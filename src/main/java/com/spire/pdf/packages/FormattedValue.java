package com.spire.pdf.packages;

/**
 * A message argument handed in with its value, to be formatted when the
 * message is built.
 */
public class FormattedValue {
    private final Object value;

    public FormattedValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }
}
