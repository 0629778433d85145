package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_SETPIXELV (15): the logical point of one pixel (two 32-bit
 * coordinates) and the colour it is set to, as a COLORREF (red, green, blue and a zero byte).
 */
public final class SetPixelRecord extends ByteStreamBase {
    public int x;
    public int y;
    public ColorInfo color;

    public SetPixelRecord() {
    }

    @Override
    public int available() {
        return 15;
    }

    @Override
    public int readFrom(byte[] buffer, int pos) {
        ByteCodec2.writeInt(buffer, pos, x);
        ByteCodec2.writeInt(buffer, pos + 4, y);
        ByteCodec2.writeSegment(buffer, pos + 8, color);
        return pos + 12;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        x = ByteCodec2.readInt(buffer, offset);
        y = ByteCodec2.readInt(buffer, offset + 4);
        color = ByteCodec2.readSegment(buffer, offset + 8);
    }

    @Override
    public int getBodySize() {
        return 12;
    }
}
