package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_POLYDRAW (56): a bounding rectangle, the points of a path and,
 * for each point, the type of the step it ends.
 */
public final class LookupTable2 extends ByteStreamBase {
    private byte[] signature;
    private Point7[] entries;
    private byte[] payload;

    @Override
    public int readFrom(byte[] buffer, int offset) {
        int newPos = offset;
        int i;
        newPos += 16;
        ByteCodec2.writeSignature(buffer, offset, signature);
        int entryCount = entries != null ? entries.length : 0;
        ByteCodec2.writeInt32(buffer, newPos, entryCount);
        newPos += 4;
        for (i = 0; i < entryCount; i++) {
            ByteCodec2.writePoint(buffer, newPos, entries[i]);
            newPos += 8;
        }
        for (i = 0; i < entryCount; i++) {
            buffer[newPos] = payload[i]; newPos++;
        }
        return newPos;
    }

    @Override
    public int available() {
        return 56;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        int newPos = offset, i;
        newPos += 16;
        signature = ByteCodec2.readSignature(buffer, offset);
        int count = ByteCodec2.readInt32(buffer, newPos);
        if (count < 0 || (long) count * 9 > (long) buffer.length - newPos - 4) {
            throw new IOException("Invalid entry count: " + count);
        }
        payload = new byte[count];
        newPos += 4;
        entries = new Point7[count];
        for (i = 0; i < count; i++) {
            entries[i] = ByteCodec2.readPoint(buffer, newPos);
            newPos += 8;
        }
        for (i = 0; i < count; i++) {
            payload[i] = buffer[newPos]; newPos++;
        }
    }

    @Override
    public int getBodySize() {
        int entryCount = entries != null ? entries.length : 0;
        // 16-byte signature, 4-byte count, then 8 bytes per entry and one payload byte per entry
        return entryCount * 9 + 20;
    }
}
