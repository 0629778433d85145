package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_POLYPOLYLINE16 (90): several polylines, drawn with the
 * selected pen. The body holds the bounds, the number of polylines, the number of points in all,
 * the point count of each polyline, then the points, 16-bit coordinates each.
 */
public final class AtomRecord extends PointGridShape {

    @Override
    public int getDefaultHeight() {
        return 90;
    }

    @Override
    public void writeTo(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.addPolylines(this.polylines);
    }
}
