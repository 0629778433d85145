package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_GDICOMMENT (0x46): private data that a program keeps in the
 * metafile. Playing it back draws nothing; the data is kept so that the record is written back
 * as read.
 */
public final class GdiCommentRecord extends ByteStreamBase {
    public byte[] data = new byte[0];

    @Override
    public int available() {
        return 0x46;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeInt(buffer, offset, this.data.length);
        System.arraycopy(this.data, 0, buffer, offset + 4, this.data.length);
        return offset + getBodySize();
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        int size = ByteCodec2.readInt(buffer, offset);
        if (size < 0 || offset + 4 + size > buffer.length) {
            throw new IOException("EMR_GDICOMMENT data runs past the record: " + size);
        }
        this.data = ValueKeyDecoder.extractBytes(buffer, offset + 4, size);
    }

    /** The size, then the data padded to a whole number of 32-bit words. */
    @Override
    public int getBodySize() {
        return 4 + (this.data.length + 3) / 4 * 4;
    }
}
