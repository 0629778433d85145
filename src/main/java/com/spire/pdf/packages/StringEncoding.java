package com.spire.pdf.packages;

/**
 * How a PDF string's text is encoded: not yet known, raw bytes, PDFDocEncoding, or Unicode
 * (UTF-16, with or without its byte-order mark).
 */
public enum StringEncoding {
    None,
    RAW,
    PDF_DOC_ENCODING,
    Unicode,
    UNICODE_BOM
}
