package com.spire.pdf.fields;

/**
 * The style of a field's border (the S entry of its border style).
 */
public enum PdfBorderStyle {
    Solid, Dashed, Beveled, Inset, Underline
}
