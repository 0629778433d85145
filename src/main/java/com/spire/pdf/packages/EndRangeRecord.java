package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SETWINDOWEXTEX (9): the width and height of the window in
 * logical units, two 32-bit values. With the viewport's extent it gives the scale of the page.
 */
public final class EndRangeRecord extends SizeRecord {

    public EndRangeRecord() {
    }

    public EndRangeRecord(int width, int height) {
        this.value = new Point7(width, height);
    }

    @Override
    public int available() {
        return 9;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setPenSize(this.value.x, this.value.y);
        super.visit(processor, context, index);
    }
}
