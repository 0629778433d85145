package com.spire.pdf.packages;

/**
 * The formats a submit-form action may send a form's data in.
 */
public enum DataFormat {
    FDF,
    XFDF,
    HTML,
    XML
}
