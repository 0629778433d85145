package com.spire.pdf.packages;

/**
 * The keyword values of a text direction style: vertical or horizontal text, or the text
 * not turned, or turned a quarter to the left or to the right.
 */
public enum TextDirectionKind {
    VERTICAL, HORIZONTAL, ROTATE_NONE, ROTATE_LEFT, ROTATE_RIGHT
}
