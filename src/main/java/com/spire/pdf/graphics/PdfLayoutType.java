package com.spire.pdf.graphics;

/**
 * How an element is laid out: across as many pages as it needs, or on one page only.
 */
public enum PdfLayoutType {
    Paginate, One_Page
}
