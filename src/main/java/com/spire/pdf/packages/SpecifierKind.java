package com.spire.pdf.packages;

/** The keyword of a style value that names its colour or source rather than quoting it; None when there is none. */
public enum SpecifierKind {
    None
}
