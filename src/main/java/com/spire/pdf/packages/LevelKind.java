package com.spire.pdf.packages;

/**
 * The kinds of level a style-sheet level value can name; the default is none.
 */
public enum LevelKind {
    None
}
