package com.spire.pdf.packages;

/**
 * The credentials a client answers a certificate request with.
 */
public interface ParserContext {
}
