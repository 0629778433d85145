package com.spire.pdf.packages;

public class DefaultTreeFactory extends TreeFactory<TableIterator, IntValueOp> {
    public DefaultTreeFactory() {
    }

    public DefaultTreeFactory(TableIterator parent) {
        super(parent);
    }

    public DefaultTreeFactory(AnnotationSettings context, boolean includeChildren) {
        super(context, includeChildren);
    }

    @Override
    public void reset() {
        this.initialize(0, 0);
    }

    @Override
    public int getDepth() {
        return 1;
    }

    @Override
    public TableIterator createNode(AnnotationSettings context, int index, boolean includeChilren) {
        return new TableIterator(context, index, includeChilren);
    }

    @Override
    public EmptyStrings<IntValueOp> createChild(AnnotationSettings context, int index) {
        return new DefaultChildList(context);
    }
}
