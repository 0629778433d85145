package com.spire.pdf.packages;

/**
 * The kinds of token that the style sheet value parsers tell apart.
 */
public enum TokenKind {
    DEFAULT,
    BOUNDARY,
    Marker,
    Root,
    Boundary,
    Named,
    Target,
    FUNCTION,
    SEPARATOR
}
