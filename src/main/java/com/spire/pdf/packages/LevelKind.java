package com.spire.pdf.packages;

/**
 * The kinds of level a style-sheet level value can name; the default is none. Their values are
 * their order.
 */
public enum LevelKind {
    None;

    public int getValue() {
        return ordinal();
    }
}
