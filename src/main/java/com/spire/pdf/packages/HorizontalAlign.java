package com.spire.pdf.packages;

/**
 * Where a thing stands across its box.
 */
public enum HorizontalAlign {
    LEFT
}
