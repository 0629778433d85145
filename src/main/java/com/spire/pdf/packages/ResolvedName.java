package com.spire.pdf.packages;

/**
 * A variable that a namespace resolver finds for a qualified name of an XPath expression.
 */
public interface ResolvedName {
}
