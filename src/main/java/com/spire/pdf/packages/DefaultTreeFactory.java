/*
 * Specializes CollectionDelegate to build TableIterator tree items and IntValueOpList sequences.
 * It reports a default offset of 1, and clearState resets it by initializing with zeros.
 */
package com.spire.pdf.packages;

public class DefaultTreeFactory extends CollectionDelegate<TableIterator, IntValueOp> {
    public DefaultTreeFactory() {
    }

    public DefaultTreeFactory(TableIterator parent) {
        super(parent);
    }

    public DefaultTreeFactory(AnnotationSettings context, boolean includeChildren) {
        super(context, includeChildren);
    }

    @Override
    public void clearState() {
        this.initialize(0, 0);
    }

    @Override
    public int defaultOffset() {
        return 1;
    }

    @Override
    public TableIterator createTreeItem(AnnotationSettings context, int index, boolean includeChilren) {
        // The index and child flag pass through unchanged, whereas createSequence ignores its
        // index.
        return new TableIterator(context, index, includeChilren);
    }

    @Override
    public LazyIndexedList<IntValueOp> createSequence(AnnotationSettings context, int index) {
        return new IntValueOpList(context);
    }
}
