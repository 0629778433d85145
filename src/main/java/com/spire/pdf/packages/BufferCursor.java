/*
 * Pairs a wrapped buffer with an int offset into it; it has no behaviour of its own.
 */
package com.spire.pdf.packages;

public final class BufferCursor {
    public LongWrapper buffer;
    public int offset;
}
