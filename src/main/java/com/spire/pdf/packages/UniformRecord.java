package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_CREATEDIBPATTERNBRUSHPT (0x5E): a brush that paints with a
 * device-independent bitmap, put in the object table at the index the record gives. After the
 * index: how the bitmap's colours are given, then the offset and size of its header and colour
 * table and the offset and size of its bits, offsets counted from the start of the record.
 * The bitmap record it is ({@link TreeNodeBase}) reads, writes and plays it.
 */
public class UniformRecord extends TreeNodeBase {

    @Override
    public int available() {
        return 0x5E;
    }
}
