package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SETVIEWPORTEXTEX (11): the width and height of the viewport
 * in device units, two 32-bit values.
 */
public final class RangePairRecord extends SizeRecord {

    public RangePairRecord() {
    }

    public RangePairRecord(int width, int height) {
        this.value = new Point7(width, height);
    }

    @Override
    public int available() {
        return 11;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setPageExtent(this.value.x, this.value.y);
        super.visit(processor, context, index);
    }
}
