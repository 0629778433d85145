package com.spire.pdf.packages;

public class CompositeList extends KeyedNodeListBase<AbstractKeyedNode> {
    private final KeyedNodeList delegate;

    public CompositeList() {
        this.delegate = new KeyedNodeList();
    }

    public CompositeList(AbstractKeyedNode abstractKeyedNode) {
        this.delegate = new KeyedNodeList(PdfRecordCollection.getDelegate((PdfRecordCollection) abstractKeyedNode));
    }

    public CompositeList(AnnotationSettings annotationSettings, boolean z) {
        super(annotationSettings, z);
        this.delegate = new KeyedNodeList(annotationSettings, z);
    }

    @Override
    public int count() {
        return this.delegate.count();
    }

    @Override
    public void clearItems() {
        this.delegate.clearItems();
    }

    @Override
    public int indexOf(DocumentResources documentResources) {
        return this.delegate.indexOf(documentResources);
    }

    @Override
    public boolean isFixedSize() {
        return true;
    }

    @Override
    public PdfRecordCollection createItem(AnnotationSettings annotationSettings) {
        return new PdfRecordCollection(annotationSettings, 0, true);
    }
}
