package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SETBKMODE (18): sets the background mode, transparent (1)
 * or opaque (2), in which text and hatches are drawn.
 */
public final class EscapeRecord extends IntFieldSerializer {

    public EscapeRecord() {
    }

    public EscapeRecord(int mode) {
        this.value = mode;
    }

    @Override
    public int available() {
        return 18;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setTextMode(this.value);
        super.visit(processor, context, index);
    }
}
