package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record that creates a logical palette (function 0x00F7). Its body is the palette:
 * the start value (0x0300), the number of entries and the entries, four bytes each (flags, blue,
 * green, red). Played, the palette takes the first free slot of the player's object table, as
 * every object a metafile creates does, so that the objects after it keep their indices.
 */
public class CreatePaletteRecord extends AbstractProtocolMessage {

    /** The start value of the palette (0x0300 in every metafile). */
    public short start = 0x0300;

    /** The entries, as stored: flags in the low byte, then blue, green and red. */
    public int[] entries = new int[0];

    public CreatePaletteRecord() {
    }

    @Override
    public int readFrom(byte[] buf, int offset) {
        ByteCodec2.writeShort(buf, offset, start);
        ByteCodec2.writeShort(buf, offset + 2, (short) entries.length);
        int k = offset + 4;
        for (int entry : entries) {
            ByteCodec2.writeInt(buf, k, entry);
            k += 4;
        }
        return k;
    }

    @Override
    public void write(byte[] buf, int offset, int length) throws PdfException9, IOException {
        start = ByteCodec2.readShort(buf, offset);
        int count = ByteCodec2.readShort(buf, offset + 2) & 0xFFFF;
        entries = new int[count];
        int k = offset + 4;
        for (int i = 0; i < count; i++) {
            entries[i] = ByteCodec2.readInt(buf, k);
            k += 4;
        }
    }

    @Override
    public int getBodyLength() {
        return 4 + 4 * entries.length;
    }

    @Override
    public int getPosition() {
        return 247;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.addObjectSlot(this);
        super.process(processor, context, index);
    }
}
