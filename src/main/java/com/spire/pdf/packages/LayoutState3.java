package com.spire.pdf.packages;

/**
 * Mutable holder for bounds, a palette, flags and a count; it has no behaviour.
 */
public final class LayoutState3 {
   public RegionDataHeader bounds;
   public PdfRectangle3 palette;
   public int flags;
   public int count;
}
