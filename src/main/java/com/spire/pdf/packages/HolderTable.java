package com.spire.pdf.packages;

/**
 * A metafile record that ends a path (fill, stroke): the slot of the record buffer it points
 * at, whose index is negative when it points at none.
 */
public class HolderTable {
    public RecordSlot table;
}
