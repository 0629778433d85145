package com.spire.pdf.packages;

/**
 * One entry of a drawing's regroup table (the 0xF118 container): the new identifier a
 * group of shapes takes and the old one it had, each an unsigned 16-bit value.
 */
public class PdfChildNode extends PdfNodeEncoder {

    private int newId;
    private int oldId;

    @Override
    public void doAccept(PdfDataWriter output) {
        output.writeShort(this.newId);
        output.writeShort(this.oldId);
    }

    @Override
    public void doEncode(InputReader source) {
        this.newId = source.readUnsignedShort();
        this.oldId = source.readUnsignedShort();
    }
}
