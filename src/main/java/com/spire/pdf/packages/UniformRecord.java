package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_CREATEDIBPATTERNBRUSHPT (0x5E): a brush that paints with a
 * device-independent bitmap, put in the object table at the index the record gives. After the
 * index: how the bitmap's colours are given, then the offset and size of its header and colour
 * table and the offset and size of its bits, offsets counted from the start of the record.
 * Played as the metafile record that creates a pattern brush from a bitmap is.
 */
public class UniformRecord extends ByteStreamBase {
    /** Where the bitmap header is written: right after the record's fixed fields. */
    private static final int BITMAP_OFFSET = 32;

    public int slot;
    public int usage;
    public BmpImage2 payload = new BmpImage2();
    /** The size of the bitmap's header and colour table; its bits follow them. */
    public int headerSize;

    @Override
    public int available() {
        return 0x5E;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        int size = this.payload.getDataSize();
        ByteCodec2.writeInt(buffer, offset, this.slot);
        ByteCodec2.writeInt(buffer, offset + 4, this.usage);
        ByteCodec2.writeInt(buffer, offset + 8, BITMAP_OFFSET);
        ByteCodec2.writeInt(buffer, offset + 12, this.headerSize);
        ByteCodec2.writeInt(buffer, offset + 16, BITMAP_OFFSET + this.headerSize);
        ByteCodec2.writeInt(buffer, offset + 20, size - this.headerSize);
        return this.payload.copyDataInto(buffer, offset + 24);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        final int recordStart = offset - 8;
        this.slot = ByteCodec2.readInt(buffer, offset);
        this.usage = ByteCodec2.readInt(buffer, offset + 4);
        int bitmapOffset = ByteCodec2.readInt(buffer, offset + 8);
        this.headerSize = ByteCodec2.readInt(buffer, offset + 12);
        int bitsOffset = ByteCodec2.readInt(buffer, offset + 16);
        int bitsSize = ByteCodec2.readInt(buffer, offset + 20);
        // the header and the bits are read as one bitmap, which they are once put side by side
        byte[] bitmap = new byte[this.headerSize + bitsSize];
        System.arraycopy(buffer, recordStart + bitmapOffset, bitmap, 0, this.headerSize);
        System.arraycopy(buffer, recordStart + bitsOffset, bitmap, this.headerSize, bitsSize);
        this.payload = new BmpImage2();
        this.payload.setFromBytes(bitmap, 0, bitmap.length, false);
    }

    @Override
    public int getBodySize() {
        return 24 + this.payload.getDataSize();
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setObjectSlot(this.slot, new CachedPaintHandler(this.payload.image));
        super.visit(processor, context, index);
    }

    @Override
    public void resetPositions(int[] positions) {
        this.slot = lookup(positions, this.slot);
    }
}
