package com.spire.pdf.packages;

/**
 * The CSS contain values: which parts of an element are kept apart from the rest of the page.
 */
public enum ContainKind {
    None, Strict, Content, Size, Layout, Style, Paint
}
