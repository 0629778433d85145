package com.spire.pdf.packages;

/**
 * The kinds of name token that a font reference holds.
 */
public enum TokenType2 {
    Any,
    Name,
    NAME,
    Indexed,
    COMPOSITE,
    LABELED
}
