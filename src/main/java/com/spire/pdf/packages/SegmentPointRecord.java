package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A record of a point, a segment reference and a sequence number. (It stood as a second piece
 * of SegmentRecord, but extends another base, so it is a class of its own.)
 */
public final class SegmentPointRecord extends ByteStreamBase {
    public int sequence;

    @Override
    public int readFrom(byte[] dest, int pos) {
        int r = pos;
        ByteCodec2.writePoint(dest, r, origin);
        r += 8;
        ByteCodec2.writeSegment(dest, r, fieldRef);
        r += 4;
        ByteCodec2.writeInt(dest, r, sequence);
        r += 4;
        return r;
    }

    public ColorInfo fieldRef;

    @Override
    public int available() {
        return getBodySize() + 1 + 4 + 4 * 8;
    }

    @Override
    public void write(byte[] source, int pos, int limit) throws PdfException9, IOException {
        int r = pos;
        origin = ByteCodec2.readPoint(source, r);
        r += 8;
        fieldRef = ByteCodec2.readSegment(source, r);
        r += 4;
        sequence = ByteCodec2.readInt(source, r);
    }

    // Structure fields
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public Point7 origin;

    // Properties
    @Override
    public int getBodySize() {
        return 2 * 8;
    }
}
