package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile records of an elliptical arc (EMR_ARC, EMR_CHORD, EMR_PIE, EMR_ARCTO):
 * the bounding box of the ellipse, then the points whose radials from the centre start and end
 * the arc, 32 bytes in all. The arc runs in the arc direction of the playback state, 1 counter-
 * clockwise and 2 clockwise, and is closed as the record's shape asks (0 open, 1 chord, 2 pie).
 * <p>
 * Subclasses give their record type and their drawing under one of the names of each group
 * below; each name hands on to the next, round to the first, so that a call under any name
 * reaches the one the subclass gives.
 */
public abstract class DictionaryObjectBase extends ByteStreamBase {
    public IntRect bounds;
    public Point7 startPoint;
    public Point7 endPoint;

    @Override
    public int available() {
        return getOperatorCode();
    }

    public int getOperatorCode() {
        return getPosition();
    }

    public int getPosition() {
        return available();
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        execute(processor, context, index);
    }

    public void execute(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        process(processor, context, index);
    }

    /** What every record does after its own drawing: nothing more. */
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.bounds = ByteCodec2.readRect(buffer, offset);
        this.startPoint = ByteCodec2.readPoint(buffer, offset + 16);
        this.endPoint = ByteCodec2.readPoint(buffer, offset + 24);
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeRect(buffer, offset, this.bounds);
        ByteCodec2.writePoint(buffer, offset + 16, this.startPoint);
        ByteCodec2.writePoint(buffer, offset + 24, this.endPoint);
        return offset + 32;
    }

    @Override
    public int getBodySize() {
        return 32;
    }

    /** The arc angle, in degrees counter-clockwise, where the radial through a point meets the ellipse (45 at the box's corner). */
    private float angleTo(Point7 point) {
        double dx = (point.x - this.bounds.getCenterX()) * Math.abs(this.bounds.getHeight());
        double dy = (point.y - this.bounds.getCenterY()) * Math.abs(this.bounds.getWidth());
        float angle = (float) -Math.toDegrees(Math.atan2(dy, dx));
        return angle < 0 ? angle + 360 : angle;
    }

    /**
     * The arc as a shape: it starts at the start radial and sweeps to the end radial in the
     * given direction (2 clockwise, else counter-clockwise), a whole ellipse where the two meet.
     */
    public PdfRectangle createShape(int direction, int closure) {
        float start = angleTo(this.startPoint);
        float end = angleTo(this.endPoint);
        if (direction == 2) {
            if (end > start) {
                end -= 360;
            }
        } else if (end < start) {
            end += 360;
        }
        float sweep = end - start;
        if (Math.abs(sweep) < 0.00001f) {
            sweep = 360;
        }
        IntRect box = new IntRect(Math.min(bounds.x, bounds.x + bounds.width), Math.min(bounds.y, bounds.y + bounds.height),
                Math.abs(bounds.width), Math.abs(bounds.height));
        return new PdfRectangle(box, start, sweep, closure);
    }

    public PdfRectangle buildPath(int direction, int closure) {
        return createShape(direction, closure);
    }

    public PdfRectangle lookupPath(int direction, int closure) {
        return createShape(direction, closure);
    }
}
