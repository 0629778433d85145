package com.spire.pdf.packages;

/**
 * How a page context renders the text of a form field: not specially, or as the field's text
 * (Tx), boxed in the field's rectangle.
 */
public enum RenderingMode {
    None,
    Tx;

    // The text renderer's name for Tx: PageContext sets Tx for a field's appearance and, in it,
    // takes each rectangle as the clip bounds that TextRenderer2 draws Boxed text into.
    public static final RenderingMode Boxed = Tx;
}
