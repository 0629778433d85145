package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_POLYBEZIER (2): cubic Bezier curves through the points,
 * the first point the start, then three points (two control points and an end) a curve, drawn
 * with the current pen without using or moving the current position.
 */
public final class PolyBezierRecord extends ContentNodeBase {
    public PolyBezierRecord() {
    }

    @Override
    public int getNodeType() {
        return 2;
    }

    @Override
    public void render(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.drawPolyBezier(toVertices(this.items));
        super.render(processor, context, index);
    }
}
