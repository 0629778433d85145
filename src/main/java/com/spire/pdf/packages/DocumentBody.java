package com.spire.pdf.packages;

/**
 * The body of a written word-processing document: the element the main document part holds,
 * with the block items (paragraphs, tables) it was made with, in order, and no attributes of
 * its own.
 */
public class DocumentBody implements AnnotationSource {
    private final Attribute2[] items;

    public DocumentBody(Attribute2[] items) {
        this.items = items;
    }

    @Override
    public Attribute2[] getNodes() {
        return items;
    }

    @Override
    public Attribute2[] getAttributes() {
        return new Attribute2[0];
    }
}
