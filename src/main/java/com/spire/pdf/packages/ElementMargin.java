package com.spire.pdf.packages;

/**
 * The margin of a document element, as its style gives it.
 */
public class ElementMargin {
}
