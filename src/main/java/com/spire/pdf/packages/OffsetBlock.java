package com.spire.pdf.packages;

/**
 * A block of bytes that a file holds at an offset: the offset and length by which blocks are
 * sorted, and the bytes themselves.
 */
public abstract class OffsetBlock extends SortableDescriptor {
    public final byte[] data;

    public OffsetBlock(int offset, int length, byte[] data) {
        super(offset, length);
        this.data = data;
    }
}
