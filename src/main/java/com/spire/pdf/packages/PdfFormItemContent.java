package com.spire.pdf.packages;

/**
 * The content a text frame lays out: its text and the sized font it is set in.
 */
public interface PdfFormItemContent {
    String getName();

    FontSizedMetrics getStyle();
}
