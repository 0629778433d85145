package com.spire.pdf.exporting.xps.schema;

/**
 * The XPS schema's solid colour brush element: the type that reader settings
 * for it are kept under.
 */
public class SolidColorBrush {
}
