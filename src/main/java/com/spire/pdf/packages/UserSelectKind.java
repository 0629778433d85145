package com.spire.pdf.packages;

/**
 * The CSS user-select values: whether and how the user can select text.
 */
public enum UserSelectKind {
    Auto, Text, None, Contain, All
}
