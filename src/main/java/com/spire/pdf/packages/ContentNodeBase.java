package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An enhanced metafile record of a run of points with 32-bit coordinates (as EMR_POLYLINE's):
 * the bounds that hold the points, their number and the points. The record gives its type and
 * what playing it does.
 */
public abstract class ContentNodeBase extends ByteStreamBase {
    public Point7[] items;
    public IntRect context;

    /** The record's type. */
    public abstract int getNodeType();

    @Override
    public int available() {
        return getNodeType();
    }

    /** Plays the record; a subclass does its part, then calls this. */
    public void render(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        super.visit(processor, context, index);
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        render(processor, context, index);
    }

    /** The points as the processor takes them. */
    public static Vertex[] toVertices(Point7[] points) {
        Vertex[] vertices = new Vertex[points.length];
        for (int i = 0; i < points.length; i++) {
            vertices[i] = new Vertex(points[i].x, points[i].y);
        }
        return vertices;
    }

    @Override
    public int readFrom(byte[] bytes, int offset) {
        int count = this.items != null ? this.items.length : 0;
        ByteCodec2.writeIntRect(bytes, offset, this.context);
        ByteCodec2.writeInt(bytes, offset + 16, count);
        int cursor = offset + 20;
        for (int i = 0; i < count; i++) {
            ByteCodec2.writeInt(bytes, cursor, this.items[i].x);
            ByteCodec2.writeInt(bytes, cursor + 4, this.items[i].y);
            cursor += 8;
        }
        return cursor;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws PdfException9, IOException {
        this.context = ByteCodec2.readIntRect(bytes, offset);
        int count = ByteCodec2.readInt(bytes, offset + 16);
        if (count < 0 || (long) count * 8 > (long) length - 20) {
            throw new IOException("point count " + count + " exceeds the record");
        }
        this.items = new Point7[count];
        int cursor = offset + 20;
        for (int i = 0; i < count; i++) {
            this.items[i] = new Point7(ByteCodec2.readInt(bytes, cursor), ByteCodec2.readInt(bytes, cursor + 4));
            cursor += 8;
        }
    }

    @Override
    public int getBodySize() {
        return 20 + (this.items != null ? this.items.length : 0) * 8;
    }
}
