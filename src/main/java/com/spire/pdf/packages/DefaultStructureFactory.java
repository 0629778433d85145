/*
 * A CollectionDelegate that pairs TreeItem items with IntValueOp sequences and supports only index
 * 0. Both factory methods build their object for index 0 and throw UnsupportedOperationException
 * for any other index. clearState does nothing, and defaultOffset is always 0.
 */
package com.spire.pdf.packages;

public class DefaultStructureFactory extends CollectionDelegate<TreeItem, IntValueOp> {
    public DefaultStructureFactory() {
    }

    public DefaultStructureFactory(TreeItem item) {
        super(item);
    }

    public DefaultStructureFactory(AnnotationSettings data, int index, boolean flag) {
        super(data, index, flag);
    }

    @Override
    public void clearState() {
    }

    @Override
    public int defaultOffset() {
        return 0;
    }

    @Override
    public TreeItem createTreeItem(AnnotationSettings data, int index, boolean flag) {
        switch(index) {
            case 0:
                return new TreeItem(data, index, flag);
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public LazyIndexedList<IntValueOp> createSequence(AnnotationSettings data, int index) {
        switch(index) {
            case 0:
                return new IntValueOpList(data);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
