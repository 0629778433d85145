package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SETVIEWPORTORGEX (12): the origin of the viewport in device
 * units, two 32-bit values.
 */
public final class HexRecord extends EightByteRecord {

    public HexRecord() {
    }

    /** The record setting the viewport origin to the point. */
    public HexRecord(int x, int y) {
        this.value = new Point7(x, y);
    }

    @Override
    public int available() {
        return 12;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setPositionOffset(this.value.x, this.value.y);
        super.visit(processor, context, index);
    }
}
