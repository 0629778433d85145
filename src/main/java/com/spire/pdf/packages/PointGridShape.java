package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The base of the enhanced metafile records of several figures with 16-bit points
 * (EMR_POLYPOLYLINE16, EMR_POLYPOLYGON16): the bounds, the number of figures, the number of
 * points in all, the point count of each figure, then the points, two 16-bit coordinates each.
 * A subclass gives its record type and plays the figures in writeTo.
 */
public abstract class PointGridShape extends ByteStreamBase {
    public IntRect bounds;
    public Point7[][] polylines;

    protected PointGridShape() {
    }

    protected PointGridShape(Point7[][] polylines, IntRect bounds) {
        this.polylines = polylines;
        this.bounds = bounds;
    }

    /** The record type. */
    public abstract int getDefaultHeight();

    /** Plays the record's figures; the base does nothing more. */
    public void writeTo(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
    }

    @Override
    public int available() {
        return getDefaultHeight();
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.bounds = ByteCodec2.readRect(buffer, offset);
        int count = ByteCodec2.readInt(buffer, offset + 16);
        int total = ByteCodec2.readInt(buffer, offset + 20);
        if (count < 0 || total < 0 || 24L + 4L * count + 4L * total > length) {
            throw new IOException("The point counts of a polypolyline exceed its record.");
        }
        int cursor = offset + 24 + 4 * count;
        this.polylines = new Point7[count][];
        for (int i = 0; i < count; i++) {
            int points = ByteCodec2.readInt(buffer, offset + 24 + 4 * i);
            if (points < 0 || points > total) {
                throw new IOException("The point counts of a polypolyline exceed its record.");
            }
            total -= points;
            this.polylines[i] = new Point7[points];
            for (int j = 0; j < points; j++) {
                this.polylines[i][j] = new Point7(ByteCodec2.readShort(buffer, cursor), ByteCodec2.readShort(buffer, cursor + 2));
                cursor += 4;
            }
        }
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeRect(buffer, offset, this.bounds);
        ByteCodec2.writeInt(buffer, offset + 16, this.polylines.length);
        ByteCodec2.writeInt(buffer, offset + 20, pointCount());
        int cursor = offset + 24 + 4 * this.polylines.length;
        for (int i = 0; i < this.polylines.length; i++) {
            ByteCodec2.writeInt(buffer, offset + 24 + 4 * i, this.polylines[i].length);
            for (Point7 point : this.polylines[i]) {
                ByteCodec2.writeShort(buffer, cursor, (short) point.x);
                ByteCodec2.writeShort(buffer, cursor + 2, (short) point.y);
                cursor += 4;
            }
        }
        return cursor;
    }

    private int pointCount() {
        int total = 0;
        for (Point7[] polyline : this.polylines) {
            total += polyline.length;
        }
        return total;
    }

    @Override
    public int getBodySize() {
        return 24 + 4 * this.polylines.length + 4 * pointCount();
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        writeTo(processor, context, index);
        super.visit(processor, context, index);
    }
}
