package com.spire.pdf.packages;

/**
 * Tells the length of a source of bytes.
 */
public interface LengthProvider {
    long getLength();
}
