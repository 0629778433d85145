package com.spire.pdf.packages;

public final class ResourceElement extends BaseContentElement {
    public ResourceElement() {
    }

    public ResourceElement(int page, int element) {
        point = new Point7(page, element);
    }

    @Override
    public int getType() {
        return 525;
    }

    @Override
    public void writeTo(PdfContentProcessor processor, ContentContext context, int page) throws PdfException9 {
        // Apply the offset.
        processor.applyOffset(point);
        super.writeTo(processor, context, page);
    }
}
