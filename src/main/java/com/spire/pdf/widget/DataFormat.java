package com.spire.pdf.widget;

/**
 * The formats a form's field data is imported from and exported to.
 */
public enum DataFormat {
    Xml,
    Fdf,
    X_Fdf
}
