package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_POLYPOLYLINE16 (90): several polylines, drawn with the
 * selected pen. The body holds the bounds, the number of polylines, the number of points in all,
 * the point count of each polyline, then the points, 16-bit coordinates each.
 */
public final class AtomRecord extends ByteStreamBase {
    public IntRect bounds;
    public Point7[][] polylines;

    @Override
    public int available() {
        return 90;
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
                this.polylines[i][j] = new Point7(ByteCodec2.readShort(buffer, cursor),
                        ByteCodec2.readShort(buffer, cursor + 2));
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
        Vertex[][] lines = new Vertex[this.polylines.length][];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = new Vertex[this.polylines[i].length];
            for (int j = 0; j < lines[i].length; j++) {
                lines[i][j] = new Vertex(this.polylines[i][j].x, this.polylines[i][j].y);
            }
        }
        processor.drawPolyPolyline(lines);
        super.visit(processor, context, index);
    }
}
