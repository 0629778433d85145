package com.spire.pdf.packages;

/**
 * The CSS text-transform values: the case text is shown in.
 */
public enum TextTransformKind {
    None, Capitalize, Uppercase, Lowercase, FullWidth
}
