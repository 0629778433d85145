package com.spire.pdf.fields;

/**
 * How a button's icon is scaled: to fill it, or keeping its proportions.
 */
public enum PdfButtonIconScaleMode {
    Anamorphic, Proportional
}
