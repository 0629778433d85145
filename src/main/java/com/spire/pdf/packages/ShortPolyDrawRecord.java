package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_POLYDRAW16 (92): a bounding rectangle, the points of a path
 * as 16-bit coordinates and, for each point, the type of the step it ends (the 16-bit form of
 * EMR_POLYDRAW, {@link LookupTable2}). Playing it changes no drawing, as the player does not
 * play EMR_POLYDRAW either.
 */
public final class ShortPolyDrawRecord extends ByteStreamBase {
    private byte[] bounds;
    private Point7[] points = new Point7[0];
    private byte[] types = new byte[0];

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeSignature(buffer, offset, bounds);
        int position = offset + 16;
        ByteCodec2.writeInt32(buffer, position, points.length);
        position += 4;
        for (Point7 point : points) {
            ByteCodec2.writeShort(buffer, position, (short) point.x);
            ByteCodec2.writeShort(buffer, position + 2, (short) point.y);
            position += 4;
        }
        for (byte type : types) {
            buffer[position++] = type;
        }
        return position;
    }

    @Override
    public int available() {
        return 92;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        bounds = ByteCodec2.readSignature(buffer, offset);
        int position = offset + 16;
        int count = ByteCodec2.readInt32(buffer, position);
        if (count < 0 || (long) count * 5 > (long) buffer.length - position - 4) {
            throw new IOException("Invalid point count: " + count);
        }
        position += 4;
        points = new Point7[count];
        for (int i = 0; i < count; i++) {
            points[i] = new Point7(ByteCodec2.readShort(buffer, position), ByteCodec2.readShort(buffer, position + 2));
            position += 4;
        }
        types = new byte[count];
        System.arraycopy(buffer, position, types, 0, count);
    }

    @Override
    public int getBodySize() {
        return 20 + points.length * 5;
    }
}
