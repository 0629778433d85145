package com.spire.pdf;

/**
 * How much a document's streams are compressed: not at all, or with the normal Flate level.
 */
public enum PdfCompressionLevel {
    None, Normal
}
