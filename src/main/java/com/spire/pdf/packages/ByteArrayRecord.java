/*
 * Reads a polypolygon body from bytes in write, lays it back out in readFrom, sizes it in
 * getBodySize and hands its polygons to a content processor in visit; bounds and polygons are the
 * state all four share.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_POLYPOLYGON (8): several polygons, outlined with the selected
 * pen and filled with the selected brush. The body holds the bounds, the number of polygons, the
 * number of points in all, the point count of each polygon, then the points, 32-bit coordinates
 * each.
 */
public final class ByteArrayRecord extends ByteStreamBase {
    public IntRect bounds;
    public Point7[][] polygons;

    @Override
    public int available() {
        return 8;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.bounds = ByteCodec2.readRect(buffer, offset);
        int count = ByteCodec2.readInt(buffer, offset + 16);
        int total = ByteCodec2.readInt(buffer, offset + 20);
        // Sums in long so large counts cannot wrap; two polygons of five points in all need 24 + 8
        // + 40 = 72 bytes.
        if (count < 0 || total < 0 || 24L + 4L * count + 8L * total > length) {
            throw new IOException("The point counts of a polypolygon exceed its record.");
        }
        // Points start after the table of per-polygon counts.
        int cursor = offset + 24 + 4 * count;
        this.polygons = new Point7[count][];
        for (int i = 0; i < count; i++) {
            int points = ByteCodec2.readInt(buffer, offset + 24 + 4 * i);
            // Each count must fit in what remains of the declared total, so point reads stay
            // within the length checked above; a sum below the total is accepted.
            if (points < 0 || points > total) {
                throw new IOException("The point counts of a polypolygon exceed its record.");
            }
            total -= points;
            this.polygons[i] = new Point7[points];
            for (int j = 0; j < points; j++) {
                this.polygons[i][j] = ByteCodec2.readPoint(buffer, cursor);
                cursor += 8;
            }
        }
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeRect(buffer, offset, this.bounds);
        ByteCodec2.writeInt(buffer, offset + 16, this.polygons.length);
        ByteCodec2.writeInt(buffer, offset + 20, pointCount());
        int cursor = offset + 24 + 4 * this.polygons.length;
        for (int i = 0; i < this.polygons.length; i++) {
            ByteCodec2.writeInt(buffer, offset + 24 + 4 * i, this.polygons[i].length);
            for (Point7 point : this.polygons[i]) {
                ByteCodec2.writePoint(buffer, cursor, point);
                cursor += 8;
            }
        }
        // Returns the offset just past the last point, not the number of bytes written.
        return cursor;
    }

    private int pointCount() {
        int total = 0;
        for (Point7[] polygon : this.polygons) {
            total += polygon.length;
        }
        return total;
    }

    @Override
    public int getBodySize() {
        // Matches the layout readFrom writes: polygons of three and four points take 24 + 8 + 56 =
        // 88 bytes.
        return 24 + 4 * this.polygons.length + 8 * pointCount();
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        // Copies each point into a Vertex, keeping the polygon shapes, before drawing; the base
        // visit runs after.
        Vertex[][] shapes = new Vertex[this.polygons.length][];
        for (int i = 0; i < shapes.length; i++) {
            shapes[i] = new Vertex[this.polygons[i].length];
            for (int j = 0; j < shapes[i].length; j++) {
                shapes[i][j] = new Vertex(this.polygons[i][j].x, this.polygons[i][j].y);
            }
        }
        processor.drawPolyPolygon(shapes);
        super.visit(processor, context, index);
    }
}
