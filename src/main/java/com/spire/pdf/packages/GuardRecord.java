package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_EXTCREATEFONTINDIRECTW (0x52): a logical font, in its wide
 * (32-bit) form, put in the object table at the index the record gives. Played as the metafile
 * record that creates a font is.
 */
public final class GuardRecord extends ByteStreamBase {
    public int slot;
    public NameRecord2 font = new NameRecord2();

    public GuardRecord() {
    }

    /** The record that puts the font in the object table at the slot. */
    public GuardRecord(NameRecord2 font, int slot) {
        this.font = font;
        this.slot = slot;
    }

    @Override
    public int available() {
        return 0x52;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeInt(buffer, offset, this.slot);
        return this.font.writeWide(buffer, offset + 4);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.slot = ByteCodec2.readInt(buffer, offset);
        this.font = new NameRecord2();
        this.font.readWide(buffer, offset + 4);
    }

    @Override
    public int getBodySize() {
        return 4 + this.font.getWideSize();
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setObjectSlot(this.slot, new StreamObjectSlot(processor, this.font));
        super.visit(processor, context, index);
    }

    @Override
    public void resetPositions(int[] positions) {
        this.slot = lookup(positions, this.slot);
    }
}
