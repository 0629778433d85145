package com.spire.pdf.htmlconverter.qt;

/**
 * The outcome of laying an HTML page out as PDF, as the HTML converter hands it back to the
 * caller of setFileSource or setStreamSource.
 */
public class PdfLayoutHTMLResult {
}
