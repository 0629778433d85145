package com.spire.pdf.packages;

/**
 * A metafile record that sets the clip from a region: the bytes of the region's data, the mode
 * it combines with the clip by, and the region's header.
 */
public class GlyphRunOperand {
    public int count;
    public int mode;
    public RegionDataHeader bounds;
}
