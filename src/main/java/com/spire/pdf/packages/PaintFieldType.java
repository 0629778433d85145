package com.spire.pdf.packages;

/**
 * The kind of form field an appearance is painted for.
 */
public enum PaintFieldType {
    TextBox
}
