package com.spire.pdf.packages;

/**
 * The CSS clear values: which floating boxes an element stands below.
 */
public enum ClearKind {
    None, Left, Right, Both
}
