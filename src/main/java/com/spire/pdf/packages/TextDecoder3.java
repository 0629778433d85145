package com.spire.pdf.packages;

/**
 * A metafile record that fills a region with the current brush (EMR_PAINTRGN): the region's
 * header, ahead of its rectangles.
 */
public final class TextDecoder3 {
    public RegionDataHeader bounds;
}
