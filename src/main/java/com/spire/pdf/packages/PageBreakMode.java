package com.spire.pdf.packages;

/**
 * The CSS page-break value: a break as usual, none, or one avoided where it can be.
 */
public enum PageBreakMode {
    Normal, None, Avoid
}
