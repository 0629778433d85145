/*
 * Operator that shifts the content processor by its stored offset before running the base
 * processing, and reports a fixed position value.
 */
package com.spire.pdf.packages;

public final class ResourceElement extends OffsetOperatorBase {
    public ResourceElement() {
    }

    public ResourceElement(int page, int element) {
        super(page, element);
    }

    @Override
    public int getPosition() {
        return 525;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int page) throws PdfException9 {
        // Apply the offset.
        processor.applyOffset(new Vertex(offset.x, offset.y));
        // Runs after applyOffset, so the base processing sees the offset already applied.
        super.process(processor, context, page);
    }
}
