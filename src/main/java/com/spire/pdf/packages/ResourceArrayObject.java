package com.spire.pdf.packages;

public final class ResourceArrayObject extends PointArrayMessage {
    public ResourceArrayObject() {
    }

    public ResourceArrayObject(Point7[] points, IntRect bounds) {
        this.points = points;
        this.bounds = bounds;
    }

    @Override
    public int getPosition() {
        return 5;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int depth) throws PdfException9 {
        processor.addTriangleList(this.points);
        super.process(processor, context, depth);
    }
}
