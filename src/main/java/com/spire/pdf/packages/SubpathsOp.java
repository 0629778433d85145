/*
 * Holds the polygons of a META_POLYPOLYGON record and moves them between the record's byte layout
 * and drawing: readFrom writes them into a buffer, write parses them back from one, getBodyLength
 * sizes the body, and process hands them to the processor as one poly-polygon. All counts come
 * before all points, so each direction makes two passes.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record META_POLYPOLYGON (0x0538): several polygons, filled and outlined as one
 * with the polygon fill mode; the number of polygons, the number of points of each, then all
 * the points (16-bit x and y).
 */
public final class SubpathsOp extends AbstractProtocolMessage {
    public Point7[][] polygons = new Point7[0][];

    public SubpathsOp() {
    }

    public SubpathsOp(Point7[][] polygons) {
        this.polygons = polygons;
    }

    @Override
    public int getPosition() {
        return 0x0538;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        // Counts and coordinates are cast to 16 bits, and the buffer needs getBodyLength bytes
        // free from offset.
        ByteCodec2.writeShort(buffer, offset, (short) polygons.length);
        offset += 2;
        for (Point7[] polygon : polygons) {
            ByteCodec2.writeShort(buffer, offset, (short) polygon.length);
            offset += 2;
        }
        // Second pass: the points of every polygon, in order, four bytes each (x then y).
        for (Point7[] polygon : polygons) {
            for (Point7 point : polygon) {
                ByteCodec2.writeShort(buffer, offset, (short) point.x);
                ByteCodec2.writeShort(buffer, offset + 2, (short) point.y);
                offset += 4;
            }
        }
        return offset;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        // Counts are read unsigned, so each is 0 to 65535; the coordinates below are read signed.
        int count = ByteCodec2.readShort(buffer, offset) & 0xFFFF;
        offset += 2;
        polygons = new Point7[count][];
        for (int i = 0; i < count; i++) {
            polygons[i] = new Point7[ByteCodec2.readShort(buffer, offset) & 0xFFFF];
            offset += 2;
        }
        for (Point7[] polygon : polygons) {
            for (int j = 0; j < polygon.length; j++) {
                polygon[j] = new Point7(ByteCodec2.readShort(buffer, offset), ByteCodec2.readShort(buffer, offset + 2));
                offset += 4;
            }
        }
    }

    @Override
    public int getBodyLength() {
        // Two bytes for the polygon count, two per polygon for its point count, four per point:
        // two triangles take 2 + 4 + 24 = 30.
        int length = 2 + 2 * polygons.length;
        for (Point7[] polygon : polygons) {
            length += 4 * polygon.length;
        }
        return length;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int type) throws PdfException9 {
        Vertex[][] vertices = new Vertex[polygons.length][];
        for (int i = 0; i < polygons.length; i++) {
            vertices[i] = ContentNodeBase.toVertices(polygons[i]);
        }
        processor.drawPolyPolygon(vertices);
        super.process(processor, context, type);
    }
}
