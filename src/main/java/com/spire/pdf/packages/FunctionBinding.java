package com.spire.pdf.packages;

/**
 * A function the XSLT context binds to a name an XPath expression calls.
 */
public interface FunctionBinding {
}
