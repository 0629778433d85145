package com.spire.pdf.packages;

/**
 * Reads a content stream one operator at a time for a content processor: next moves to the
 * following operator, with its operands, and tells whether there was one.
 */
public interface ContentStreamReader {
    boolean next();
}
