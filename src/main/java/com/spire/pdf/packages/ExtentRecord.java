package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_OFFSETCLIPRGN (26): moves the clip region by an offset in
 * logical units.
 */
public final class ExtentRecord extends EightByteRecord {

    @Override
    public int available() {
        return 26;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.translateClip(this.value.x, this.value.y);
        super.visit(processor, context, index);
    }
}
