package com.spire.pdf.packages;

/**
 * The metafile record that draws a rectangle (function 0x041B): outlined with the current pen and
 * filled with the current brush, played as the closed polygon of its four corners.
 */
public final class RectOp extends RectRecord {

    public RectOp() {
    }

    public RectOp(IntRect rect) {
        super(rect);
    }

    @Override
    public int getPosition() {
        return 1051;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int position) throws PdfException9 {
        int left = bounds.x;
        int top = bounds.y;
        int right = bounds.x + bounds.width;
        int bottom = bounds.y + bounds.height;
        processor.drawPolygon(new Vertex[] {
                new Vertex(left, top), new Vertex(right, top), new Vertex(right, bottom), new Vertex(left, bottom)});
    }
}
