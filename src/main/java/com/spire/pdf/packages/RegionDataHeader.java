package com.spire.pdf.packages;

/**
 * The header of a metafile region's data: its size as the bytes of the header (width) and the
 * number of rectangles that follow it (height).
 */
public class RegionDataHeader {
    public Size2 size;
}
