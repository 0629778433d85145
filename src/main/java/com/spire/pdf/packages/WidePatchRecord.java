/*
 * Holds the body of a polypolygon record: a bounds rectangle and polygons of 32-bit points. write
 * parses such a body from a buffer into the fields, checking the declared counts against the given
 * length before any point is read. readFrom lays the fields back out in the same layout, and
 * getBodySize gives the byte count that layout takes. visit passes the polygons to the processor's
 * polypolygon drawing, then runs the base visit.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_POLYPOLYGON (8): several polygons with 32-bit points, for
 * points that 16 bits can't hold: the bounds, the number of polygons, the number of points in
 * all, the point count of each polygon, then the points. Played, the polygons are outlined with
 * the selected pen and filled with the selected brush.
 */
public final class WidePatchRecord extends ByteStreamBase {
    public IntRect bounds;
    public Point7[][] polylines;

    public WidePatchRecord() {
    }

    public WidePatchRecord(Point7[][] polygons, IntRect bounds) {
        this.polylines = polygons;
        this.bounds = bounds;
    }

    @Override
    public int available() {
        return 8;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.bounds = ByteCodec2.readRect(buffer, offset);
        int count = ByteCodec2.readInt(buffer, offset + 16);
        int total = ByteCodec2.readInt(buffer, offset + 20);
        // The sum is taken in long so large counts cannot overflow; e.g. 2 polygons and 10 points
        // need 24 + 8 + 80 = 112 bytes.
        if (count < 0 || total < 0 || 24L + 4L * count + 8L * total > length) {
            throw new IOException("The point counts of a polypolygon exceed its record.");
        }
        // Points begin after the 24-byte header and one 4-byte count per polygon.
        int cursor = offset + 24 + 4 * count;
        this.polylines = new Point7[count][];
        for (int i = 0; i < count; i++) {
            int points = ByteCodec2.readInt(buffer, offset + 24 + 4 * i);
            // Each count is checked against the points still left, so the per-polygon counts
            // cannot add up past the total that the length check covered.
            if (points < 0 || points > total) {
                throw new IOException("The point counts of a polypolygon exceed its record.");
            }
            total -= points;
            this.polylines[i] = new Point7[points];
            for (int j = 0; j < points; j++) {
                this.polylines[i][j] = new Point7(ByteCodec2.readInt(buffer, cursor), ByteCodec2.readInt(buffer, cursor + 4));
                cursor += 8;
            }
        }
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeRect(buffer, offset, this.bounds);
        ByteCodec2.writeInt(buffer, offset + 16, this.polylines.length);
        ByteCodec2.writeInt(buffer, offset + 20, pointCount());
        // This uses the same layout as the parse, and the cursor returned is the offset just past
        // the last point.
        int cursor = offset + 24 + 4 * this.polylines.length;
        for (int i = 0; i < this.polylines.length; i++) {
            ByteCodec2.writeInt(buffer, offset + 24 + 4 * i, this.polylines[i].length);
            for (Point7 point : this.polylines[i]) {
                ByteCodec2.writeInt(buffer, cursor, point.x);
                ByteCodec2.writeInt(buffer, cursor + 4, point.y);
                cursor += 8;
            }
        }
        return cursor;
    }

    private int pointCount() {
        int total = 0;
        for (Point7[] polygon : this.polylines) {
            total += polygon.length;
        }
        return total;
    }

    @Override
    public int getBodySize() {
        // This matches the bytes readFrom fills: the header, the counts, and 8 bytes per point.
        return 24 + 4 * this.polylines.length + 8 * pointCount();
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.drawPolyPolygon(this.polylines);
        super.visit(processor, context, index);
    }
}
