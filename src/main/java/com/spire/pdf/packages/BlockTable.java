package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_FLATTENPATH (65), which has no body: the curves of the open
 * path become runs of lines. Playing it leaves the path as it is, as the player draws curves as
 * they are.
 */
public final class BlockTable extends SimpleRecord {

    @Override
    public int getTypeCode() {
        return 65;
    }
}
