package com.spire.pdf.packages;

/**
 * The source whose tag ids {@link PdfTagConstants} names.
 */
public class PdfSource2 {
}
