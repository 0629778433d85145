/*
 * A mutable record holding a byte kind, an int offset and a short size.
 */
package com.spire.pdf.packages;

public final class ElementHeader {
    public byte kind;

    public int offset;

    public short size;
}
