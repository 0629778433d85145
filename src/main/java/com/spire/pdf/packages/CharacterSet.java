package com.spire.pdf.packages;

/**
 * The character sets a style's list numbering (or a text field's content)
 * is drawn from.
 */
public enum CharacterSet {
    DIGITS,
    Alpha,
    ALPHANUMERIC,
    LATIN,
    NUMERIC
}
