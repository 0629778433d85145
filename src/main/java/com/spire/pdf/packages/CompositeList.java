/*
 * A TwoPartBase over AbstractKeyedNode that passes counting, clearing and lookup to a
 * KeyedNodeList it owns, and creates new items as PdfRecordCollection instances.
 */
package com.spire.pdf.packages;

public class CompositeList extends TwoPartBase<AbstractKeyedNode> {
    private final KeyedNodeList delegate;

    public CompositeList() {
        super((AnnotationSettings) null);
        this.delegate = new KeyedNodeList();
    }

    public CompositeList(AbstractKeyedNode abstractKeyedNode) {
        super((AnnotationSettings) null);
        // The node must be a PdfRecordCollection or the cast throws ClassCastException, and the
        // list is built from that collection's delegate.
        this.delegate = new KeyedNodeList(PdfRecordCollection.getDelegate((PdfRecordCollection) abstractKeyedNode));
    }

    public CompositeList(AnnotationSettings annotationSettings, boolean z) {
        super(annotationSettings);
        this.delegate = new KeyedNodeList(annotationSettings, z);
    }

    @Override
    public int getCount() {
        return this.delegate.count();
    }

    @Override
    public void notifyChanged() {
        // A change notice empties the delegate's items instead of updating them.
        this.delegate.clearItems();
    }

    @Override
    public int fillBuffer(ByteBuffer3 documentResources) {
        return this.delegate.indexOf(documentResources);
    }

    @Override
    public boolean hasCapacity() {
        // Capacity is never limited.
        return true;
    }

    @Override
    public PdfRecordCollection createItem(AnnotationSettings annotationSettings) {
        return new PdfRecordCollection(annotationSettings, 0, true);
    }
}
