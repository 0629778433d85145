package com.spire.pdf.packages;

/**
 * The reader that owns the marker segments it reads ({@link PdfStreamReader2}); a segment keeps
 * it as its owner.
 */
public class PdfOwner {
}
