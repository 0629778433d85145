package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record that draws a string (META_EXTTEXTOUT): its reference point, options,
 * optional clipping rectangle, characters and character spacing, which its entry reads and
 * writes.
 */
public final class TextOp extends AbstractProtocolMessage {

    public NameTableEntry entry;

    public TextOp() {
        this.entry = new NameTableEntry();
    }

    public TextOp(NameTableEntry entry) {
        this.entry = entry;
    }

    @Override
    public int getPosition() {
        return CODE_2610;
    }

    @Override
    public int getBodyLength() {
        return this.entry.byteLength();
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        return this.entry.writeTo(buffer, offset);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.entry = new NameTableEntry();
        this.entry.readFrom(buffer, offset, offset + length);
    }
}
