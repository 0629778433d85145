package com.spire.pdf.packages;

/**
 * A node of an indexed table structure (AbstractIndexedStructure.createNode): a view over the
 * table data it is made on, as the structure's other parts are, with the update flag its
 * structure gives it.
 */
public class IndexedNode extends AbstractRangeSource {
    private final boolean autoUpdate;

    public IndexedNode(AnnotationSettings data, boolean autoUpdate) {
        super(data);
        this.autoUpdate = autoUpdate;
    }
}
