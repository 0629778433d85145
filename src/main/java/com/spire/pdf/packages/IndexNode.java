package com.spire.pdf.packages;

/**
 * The view over an indexed table's data that its structure (AbstractIndexedStructure.createItem)
 * makes, holding items of the given kind; read-only where its structure says so.
 */
public class IndexNode<T extends IndexHolder> extends AbstractRangeSource {
    protected final boolean immutable;

    public IndexNode(AnnotationSettings data, boolean immutable) {
        super(data);
        this.immutable = immutable;
    }
}
