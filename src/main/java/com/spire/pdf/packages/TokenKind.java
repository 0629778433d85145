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
    SEPARATOR,
    REFERENCE;

    /** The kind of a style-sheet token of the given type code, as {@link Token} tells them apart. */
    public static TokenKind fromCode(int code) {
        switch (code) {
        case 97:
            return Marker;
        case 381:
            return Root;
        case 380:
            return Boundary;
        case 33:
            return Named;
        case 2:
            return Target;
        default:
            return DEFAULT;
        }
    }
}
