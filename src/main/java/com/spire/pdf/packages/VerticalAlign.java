package com.spire.pdf.packages;

/**
 * Where content stands in the height of its box.
 */
public enum VerticalAlign {
    TOP
}
