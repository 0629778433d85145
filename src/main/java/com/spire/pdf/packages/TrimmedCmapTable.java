package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SETTEXTALIGN (22): how text is aligned to its reference
 * point, as TA_ flags (24, TA_BASELINE, puts the baseline on the point).
 */
public final class TrimmedCmapTable extends IntFieldSerializer {

    public TrimmedCmapTable() {
    }

    public TrimmedCmapTable(int alignment) {
        this.value = alignment;
    }

    @Override
    public int available() {
        return 22;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setRenderFlags(this.value);
        super.visit(processor, context, index);
    }
}
