package com.spire.pdf.packages;

/**
 * How a page context renders the text of a form field: not specially, as the field's text
 * (Tx), or boxed.
 */
public enum RenderingMode {
    None,
    Tx,
    Boxed
}
