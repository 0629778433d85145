package com.spire.pdf.packages;

/**
 * The kinds of text fragment.
 */
public enum FragmentKind {
    NONE,
    SPACE,
    WORD,
    SYMBOL
}
