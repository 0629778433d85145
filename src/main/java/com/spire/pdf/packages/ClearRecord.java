package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SELECTCLIPPATH (67): the open path becomes part of the clip
 * by the region mode it gives (1 and, 2 or, 3 xor, 4 diff, 5 copy), and the path is discarded.
 */
public final class ClearRecord extends IntFieldSerializer {

    public ClearRecord() {
    }

    public ClearRecord(int mode) {
        this.value = mode;
    }

    @Override
    public int available() {
        return 67;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.finishPath(this.value);
        super.visit(processor, context, index);
    }
}
