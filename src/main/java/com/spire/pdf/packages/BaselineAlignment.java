package com.spire.pdf.packages;

/**
 * The baselines a line of text can align on, as TextBaselineConverter reads and writes their
 * keywords.
 */
public enum BaselineAlignment {
    BeforeEdge,
    TextBeforeEdge,
    Central,
    Middle,
    Hanging,
    Mathematical
}
