package com.spire.pdf.packages;

/**
 * The CSS caret-shape values: the shape of the text caret.
 */
public enum CaretShapeKind {
    Auto, Bar, Block, Underscore
}
