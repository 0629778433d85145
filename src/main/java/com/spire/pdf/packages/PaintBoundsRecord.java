package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_FILLPATH (62): fills the path built between EMR_BEGINPATH
 * and EMR_ENDPATH with the selected brush; its body is the bounds of the path.
 */
public final class PaintBoundsRecord extends Block16Record {

    public PaintBoundsRecord() {
    }

    public PaintBoundsRecord(IntRect bounds) {
        this.value = bounds;
    }

    @Override
    public int available() {
        return 62;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        if (processor.state.font != null) {
            processor.fillOutline(processor.getPathShape());
        }
        super.visit(processor, context, index);
    }
}
