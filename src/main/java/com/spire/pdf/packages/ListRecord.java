package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_EOF (14), which ends a metafile: the palette entries the
 * metafile carries (four bytes each, none by default), where they start from the start of the
 * record, and the size of the whole record again at its end.
 */
public final class ListRecord extends ByteStreamBase {
    private int[] palette = new int[0];

    @Override
    public int available() {
        return 14;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeInt(buffer, offset, this.palette.length);
        ByteCodec2.writeInt(buffer, offset + 4, 16);
        int cursor = offset + 8;
        for (int entry : this.palette) {
            ByteCodec2.writeInt(buffer, cursor, entry);
            cursor += 4;
        }
        ByteCodec2.writeInt(buffer, cursor, getHeaderSize());
        return cursor + 4;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        int count = ByteCodec2.readInt(buffer, offset);
        // The palette's offset counts from the start of the record, eight bytes before the body.
        int start = offset + ByteCodec2.readInt(buffer, offset + 4) - 8;
        if (count < 0 || count * 4 > length - 12 || (count > 0 && start < offset + 8)) {
            throw new IOException("EMR_EOF palette out of the record");
        }
        this.palette = new int[count];
        for (int i = 0; i < count; i++) {
            this.palette[i] = ByteCodec2.readInt(buffer, start + i * 4);
        }
    }

    @Override
    public int getBodySize() {
        return 12 + this.palette.length * 4;
    }
}
