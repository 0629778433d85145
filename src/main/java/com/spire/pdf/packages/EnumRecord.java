package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_RECTANGLE (43): a rectangle, given by its box, outlined with
 * the selected pen and filled with the selected brush.
 */
public final class EnumRecord extends SixteenByteRecord {

    @Override
    public int available() {
        return 43;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        IntRect box = new IntRect(Math.min(value.x, value.x + value.width), Math.min(value.y, value.y + value.height),
                Math.abs(value.width), Math.abs(value.height));
        processor.fillOutline(box);
        processor.strokeOrFillShape(box);
        super.visit(processor, context, index);
    }
}
