package com.spire.pdf.packages;

/**
 * How text layout arranges what it reads.
 */
public enum LayoutMode {
    DEFAULT, STRUCTURED, FLAT, JUSTIFY, SPACED, MODE_A, MODE_B;

    /** The text grouping's names: a structured layout takes each word, a flat one whole lines. */
    public static final LayoutMode WORDS = STRUCTURED;
    public static final LayoutMode LINES = FLAT;

    /** The mode a setting's number stands for, in the order above; DEFAULT for any other number. */
    public static LayoutMode fromValue(int value) {
        LayoutMode[] modes = values();
        return value >= 0 && value < modes.length ? modes[value] : DEFAULT;
    }
}
