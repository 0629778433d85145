package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_ANGLEARC (0x29): a line from the current position to the
 * start of an arc, and the arc, of a circle given by its centre and radius, from the start angle
 * through the sweep angle (degrees, counter-clockwise). The current position moves to the arc's
 * end. The arc is drawn as a polyline of steps of at most five degrees.
 */
public final class ZipRecord extends ByteStreamBase {
    private static final float STEP_DEGREES = 5.0F;

    public int centerX;
    public int centerY;
    public int radius;
    public float startAngle;
    public float sweepAngle;

    @Override
    public int available() {
        return 0x29;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeInt(buffer, offset, this.centerX);
        ByteCodec2.writeInt(buffer, offset + 4, this.centerY);
        ByteCodec2.writeInt(buffer, offset + 8, this.radius);
        ByteCodec2.writeInt(buffer, offset + 12, Float.floatToIntBits(this.startAngle));
        ByteCodec2.writeInt(buffer, offset + 16, Float.floatToIntBits(this.sweepAngle));
        return offset + 20;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.centerX = ByteCodec2.readInt(buffer, offset);
        this.centerY = ByteCodec2.readInt(buffer, offset + 4);
        this.radius = ByteCodec2.readInt(buffer, offset + 8);
        this.startAngle = Float.intBitsToFloat(ByteCodec2.readInt(buffer, offset + 12));
        this.sweepAngle = Float.intBitsToFloat(ByteCodec2.readInt(buffer, offset + 16));
    }

    @Override
    public int getBodySize() {
        return 20;
    }

    /** The points of the arc, its start first and its end last. */
    private Vertex[] arcPoints() {
        int steps = Math.max(1, (int) Math.ceil(Math.abs(this.sweepAngle) / STEP_DEGREES));
        Vertex[] points = new Vertex[steps + 1];
        for (int i = 0; i <= steps; i++) {
            double angle = Math.toRadians(this.startAngle + this.sweepAngle * i / steps);
            // device y grows downwards, so a counter-clockwise angle subtracts from y
            points[i] = new Vertex((int) Math.round(this.centerX + this.radius * Math.cos(angle)),
                    (int) Math.round(this.centerY - this.radius * Math.sin(angle)));
        }
        return points;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.drawPolylineTo(arcPoints());
        super.visit(processor, context, index);
    }
}
