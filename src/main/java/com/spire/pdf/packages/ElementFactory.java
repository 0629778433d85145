/*
 * Supplies the concrete parts for AbstractIndexedStructure: IndexedNode nodes, an IndexTable and
 * SectionContainer items. getCount reports 0 and notifyChanged does nothing. The no-argument
 * constructor passes null settings and false.
 */
package com.spire.pdf.packages;

public class ElementFactory extends AbstractIndexedStructure<IndexedItem> {
    public ElementFactory() {
        super(null, false);
    }

    public ElementFactory(AnnotationSettings annotationSettings, boolean isSpatial) {
        super(annotationSettings, isSpatial);
    }

    @Override
    public IndexedNode createNode(AnnotationSettings annotationSettings, boolean isSpatial) {
        return new IndexedNode(annotationSettings, isSpatial);
    }

    @Override
    public IndexTable createTable() {
        return new IndexTable();
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public void notifyChanged() {
    }

    @Override
    public SectionContainer createItem(AnnotationSettings annotationSettings) {
        // Items always get true as their flag, whatever flag this structure was built with.
        return new SectionContainer(annotationSettings, true);
    }
}
