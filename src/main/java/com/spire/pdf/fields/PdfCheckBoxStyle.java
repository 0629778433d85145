package com.spire.pdf.fields;

/**
 * The mark a check box shows when it is checked.
 */
public enum PdfCheckBoxStyle {
    Check, Circle, Cross, Diamond, Square, Star
}
