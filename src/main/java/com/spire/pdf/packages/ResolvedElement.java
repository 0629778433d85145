package com.spire.pdf.packages;

/**
 * A function that a namespace resolver finds for a qualified name of an XPath expression and the
 * types of the arguments it is called with.
 */
public interface ResolvedElement {
}
