package com.spire.pdf.packages;

/**
 * A priority level, from none to extra high; value 0, NONE, is the default.
 */
public enum PriorityValue {
    NONE, AUTO, MEDIUM, HIGH, X_HIGH;

    public static final PriorityValue DEFAULT = NONE;

    public static PriorityValue fromValue(long value) {
        return values()[(int) value];
    }
}
