/*
 * Binary form of a 16-byte IntRect header, a 4-byte point count and four bytes per point, with x
 * then y as shorts. readFrom writes that layout into the array and returns the offset after the
 * last point; write reads it back.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class IndexedRecordBlock extends ByteStreamBase {
    public Point7[] items;
    public IntRect header;

    @Override
    public int readFrom(byte[] bytes, int offset) {
        int num = this.items != null ? this.items.length : 0;
        int cursor = offset + 16;
        ByteCodec2.writeIntRect(bytes, offset, this.header);
        ByteCodec2.writeInt(bytes, cursor, num);
        cursor += 4;

        int pos = 0;
        while (pos < num) {
            Point7 point = this.items[pos++];
            ByteCodec2.writeShort(bytes, cursor, (short) point.x);
            ByteCodec2.writeShort(bytes, cursor + 2, (short) point.y);
            cursor += 4;
        }

        return cursor;
    }

    @Override
    public void write(byte[] bytes, int offset, int streamLength) throws PdfException9, IOException {
        int cursor = offset + 16;
        this.header = ByteCodec2.readIntRect(bytes, offset);
        int num = ByteCodec2.readInt(bytes, cursor);
        cursor += 4;

        // Check the bounds
        if ((long) num * 4 > (long) streamLength - 20) {
            // Thrown when the count needs more bytes than follow the 20-byte head: with
            // streamLength 28 only eight remain, so a count of 3 (12 bytes) fails. The long math
            // keeps a large count from overflowing.
            throw new IOException(TypeMember.decodeText(""));
        }

        this.items = new Point7[num];
        int pos = 0;
        while (pos < num) {
            this.items[pos++] = new Point7(ByteCodec2.readShort(bytes, cursor), ByteCodec2.readShort(bytes, cursor + 2));
            cursor += 4;
        }
    }

    @Override
    public int getBodySize() {
        int count = this.items != null ? this.items.length : 0;
        // Three points give 20 + 12 = 32 bytes.
        return 20 + count * 4;
    }
}
