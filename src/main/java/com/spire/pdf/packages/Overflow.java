package com.spire.pdf.packages;

// A CSS overflow: what a box does with content that does not fit it.
public enum Overflow {
    SCROLL,
    HIDDEN,
    AUTO,
    Visible;
}
