package com.spire.pdf.packages;

/**
 * The CSS text-decoration values: none, underline, overline, line-through and
 * blink.
 */
public enum TextDecoration {
    None, Underline, Overline, LineThrough, Blink
}
