/*
 * A content node of type 5 that holds an array of points with integer bounds. When rendered, it
 * hands the points to the processor as a triangle list before the base render runs.
 */
package com.spire.pdf.packages;

public final class ResourceArrayObject extends ContentNodeBase {
    public ResourceArrayObject() {
    }

    public ResourceArrayObject(Point7[] points, IntRect bounds) {
        this.items = points;
        this.context = bounds;
    }

    @Override
    public int getNodeType() {
        return 5;
    }

    @Override
    public void render(PdfContentProcessor processor, ContentContext context, int depth) throws PdfException9 {
        processor.addTriangleList(this.items);
        super.render(processor, context, depth);
    }
}
