/*
 * A TwoPartBase of AbstractKeyedNode items that forwards count, clearing and lookup to a
 * RecordStore. The constructor chooses the store: an empty one, one built from an XtcList's
 * unwrapped contents, or one bound to record access. hasCapacity always reports true, and
 * createItem makes XtcList items with index 0.
 */
package com.spire.pdf.packages;

public class DelegatingList extends TwoPartBase<AbstractKeyedNode> {
  public DelegatingList() {
    super((AnnotationSettings) null);
    this.delegate = new RecordStore();
  }

  public DelegatingList(AbstractKeyedNode node) {
    super((AnnotationSettings) null);
    // node must be an XtcList, or the cast throws ClassCastException.
    this.delegate = new RecordStore(XtcList.unwrap((XtcList)node));
  }

  public DelegatingList(AnnotationSettings recordsAccess, boolean isNewObj) {
    super(recordsAccess);

    this.delegate = new RecordStore(recordsAccess, isNewObj);
  }

  @Override
  public int getCount() {
    return this.delegate.count();
  }

  @Override
  public void notifyChanged() {
    // A change notification empties the whole store.
    this.delegate.removeAll();
  }

  @Override
  public int fillBuffer(ByteBuffer3 oblDescriptor) {
    return this.delegate.find(oblDescriptor);
  }

  @Override
  public boolean hasCapacity() {
    return true;
  }

  @Override
  public XtcList createItem(AnnotationSettings recordAccess) {
    return new XtcList(recordAccess, 0, true);
  }

  private final RecordStore delegate;
}
