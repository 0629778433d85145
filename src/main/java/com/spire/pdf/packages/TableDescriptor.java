package com.spire.pdf.packages;

/**
 * The byte of a font entry that follows its length: the pitch requested (bits 0-1), whether the
 * font is a TrueType font (bit 2) and its family (bits 4-6), kept as the entry holds it.
 */
public class TableDescriptor extends PdfNodeEncoder {
    private byte flags;

    @Override
    public void deserialize(InputReader source) {
        this.flags = (byte) source.readByte();
    }

    @Override
    public void serialize(PdfDataWriter output) {
        output.writeByte(this.flags);
    }
}
