package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_EOF (14), the last record: the number of palette entries,
 * their offset from the record's start, the entries (four bytes each) and the size of the
 * whole record again.
 */
public final class ComputedOrderRecord extends ByteStreamBase {
    private static final int PALETTE_OFFSET = 16;

    /** The palette entries, as stored: red, green, blue and flags from the low byte up. */
    public int[] entries = new int[0];

    @Override
    public int available() {
        return 14;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeInt(buffer, offset, this.entries.length);
        ByteCodec2.writeInt(buffer, offset + 4, PALETTE_OFFSET);
        int position = offset + 8;
        for (int entry : this.entries) {
            ByteCodec2.writeInt(buffer, position, entry);
            position += 4;
        }
        ByteCodec2.writeInt(buffer, position, getHeaderSize());
        return position + 4;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        int count = ByteCodec2.readInt(buffer, offset);
        int paletteStart = offset + ByteCodec2.readInt(buffer, offset + 4) - 8;
        if (count < 0 || paletteStart < offset || (long) paletteStart + (long) count * 4 > (long) offset + length) {
            count = 0;
        }
        this.entries = new int[count];
        for (int i = 0; i < count; i++) {
            this.entries[i] = ByteCodec2.readInt(buffer, paletteStart + i * 4);
        }
    }

    @Override
    public int getBodySize() {
        return 12 + this.entries.length * 4;
    }
}
