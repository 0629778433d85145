package com.spire.pdf.packages;

/**
 * The CSS white-space values: how white space and line breaks in text are kept.
 */
public enum WhitespaceKind {
    Normal, Pre, Nowrap, PreWrap, BreakSpaces, PreLine
}
