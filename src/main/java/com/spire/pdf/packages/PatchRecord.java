package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_POLYPOLYGON16 (91): several polygons with 16-bit points,
 * outlined with the selected pen and filled with the selected brush.
 */
public class PatchRecord extends PointGridShape {

    public PatchRecord() {
    }

    public PatchRecord(Point7[][] polygons, IntRect bounds) {
        super(polygons, bounds);
    }

    @Override
    public int getDefaultHeight() {
        return 91;
    }

    @Override
    public void writeTo(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.drawPolyPolygon(this.polylines);
        super.writeTo(processor, context, index);
    }
}
