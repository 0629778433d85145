package com.spire.pdf.packages;

/**
 * The EMR_POLYLINE16 record (type 87): a polyline through points of 16-bit coordinates, with
 * the bounds that hold them. Played, it strokes the line on the processor (or adds it to the
 * open path).
 */
public final class LinesRecord extends IndexedRecordBlock {
    public LinesRecord() {
    }

    public LinesRecord(Point7[] points, IntRect bounds) {
        this.items = points;
        this.header = bounds;
    }

    @Override
    public int available() {
        return 87;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        Vertex[] vertices = new Vertex[this.items.length];
        for (int i = 0; i < vertices.length; i++) {
            vertices[i] = new Vertex(this.items[i].x, this.items[i].y);
        }
        processor.drawPolyline(vertices);
        super.visit(processor, context, index);
    }
}
