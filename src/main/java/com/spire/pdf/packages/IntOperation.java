package com.spire.pdf.packages;

/**
 * An operation on a buffer at an offset that gives back an integer, such as the count of bytes it wrote.
 */
public interface IntOperation {
    int apply(ByteBuffer3 output, int offset);
}
