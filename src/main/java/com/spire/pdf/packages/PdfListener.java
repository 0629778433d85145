package com.spire.pdf.packages;

/**
 * What a PDF object reader reports to while it reads; it is handed to the reader with
 * setListener.
 */
public interface PdfListener {
}
