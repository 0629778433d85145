/*
 * A record with type code 68 that clears the processor's current path before the inherited visit
 * runs.
 */
package com.spire.pdf.packages;

public final class ClosingSection extends SimpleRecord {

    @Override
    public final int getTypeCode() {
        return 68;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.resetPath();
        super.visit(processor, context, index);
    }
}
