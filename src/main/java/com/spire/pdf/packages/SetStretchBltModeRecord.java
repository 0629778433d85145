package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record that chooses how bitmaps are shrunk when they are drawn
 * smaller. The renderer scales images by its own means, so playing it back
 * changes nothing; the mode is kept so that the record is written back as read.
 */
public final class SetStretchBltModeRecord extends AbstractProtocolMessage {
    public short value;

    @Override
    public int getPosition() {
        return 263;
    }

    @Override
    public int getBodyLength() {
        return 2;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeShort(buffer, offset, value);
        return offset + 2;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        value = ByteCodec2.readShort(buffer, offset);
    }
}
