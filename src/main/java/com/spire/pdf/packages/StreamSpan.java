package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_WIDENPATH (66), which has no body: the open path becomes the
 * area stroking it with the current pen would paint. Playing it leaves the path as it is, as
 * the player strokes paths only when they are drawn.
 */
public final class StreamSpan extends SimpleRecord {

    @Override
    public int getTypeCode() {
        return 66;
    }
}
