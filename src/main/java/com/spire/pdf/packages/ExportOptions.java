package com.spire.pdf.packages;

/**
 * The options an image is exported to a stream with; DEFAULT exports it as it is.
 */
public class ExportOptions {
    public static final ExportOptions DEFAULT = new ExportOptions();
}
