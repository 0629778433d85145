package com.spire.pdf.packages;

/**
 * The CSS object-fit values: how a replaced element's content is sized to its box.
 */
public enum ObjectFitKind {
    Fill, Contain, Cover, None, ScaleDown
}
