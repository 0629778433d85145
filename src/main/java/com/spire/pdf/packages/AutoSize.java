package com.spire.pdf.packages;

/**
 * How a text box is sized: automatically, by its font size, by its text, or up to a maximum size.
 */
public enum AutoSize {
    AUTO, FONT_SIZE, TEXT_SIZE, MAX_SIZE
}
