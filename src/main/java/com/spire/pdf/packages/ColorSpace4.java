package com.spire.pdf.packages;

/**
 * The catalog of a written document (PDF 7.7.2), the root the trailer refers to: it refers to the
 * page tree, which it makes and writes after itself, and keeps the document's annotations.
 */
public class ColorSpace4 extends PdfObjectStream {

    private final Resources2 pageTree;
    private final Annotations annotations;

    public ColorSpace4(ContextAccessor context) {
        super(context);
        this.pageTree = new Resources2(context);
        this.annotations = new Annotations(context);
    }

    /** The page tree the pages are added to. */
    public Resources2 getPageTree() {
        return pageTree;
    }

    /** The annotations of the document's pages. */
    public Annotations getPages() {
        return annotations;
    }

    @Override
    public void writeTo(ArrayWriter writer) {
        writer.addItem(this);
        writer.beginDictionary();
        writer.writePair("Type", "Catalog");
        writer.writeReference("Pages", pageTree.getReference());
        writer.endDictionary();
        writer.endSection();
        pageTree.writeTo(writer);
    }
}
