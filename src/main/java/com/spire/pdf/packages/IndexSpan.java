package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_CREATEMONOBRUSH (0x5D): a brush that paints with a monochrome
 * device-independent bitmap, put in the object table at the index the record gives. Its fields
 * are those of the pattern brush record, and it is played as that record is.
 */
public final class IndexSpan extends UniformRecord {

    @Override
    public int available() {
        return 0x5D;
    }
}
