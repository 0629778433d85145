package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SETVIEWPORTORGEX (12): the origin of the viewport in device
 * units, two 32-bit values.
 */
public final class HexRecord extends EightByteRecord {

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
