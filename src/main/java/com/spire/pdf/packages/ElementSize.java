package com.spire.pdf.packages;

/**
 * The size of a document element, as its style gives it.
 */
public class ElementSize {
}
