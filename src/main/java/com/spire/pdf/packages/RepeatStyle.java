package com.spire.pdf.packages;

/**
 * The direction in which an animation runs on each repeat: forwards, backwards, or alternating
 * (starting either way).
 */
public enum RepeatStyle {
    Normal,
    Reverse,
    Alternate,
    AlternateReverse;

    /**
     * Returns the style with the given value (its position above).
     */
    public static RepeatStyle fromValue(long value) {
        RepeatStyle[] styles = values();
        if (value < 0 || value >= styles.length) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
        return styles[(int) value];
    }
}
