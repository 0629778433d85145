package com.spire.pdf.packages;

public class DelegatingList extends TypedRecordList<AbstractKeyedNode> {
  public DelegatingList() {
    this.delegate = new RecordStore();
  }

  public DelegatingList(AbstractKeyedNode node) {
    this.delegate = new RecordStore(XtcList.unwrap((XtcList)node));
  }

  public DelegatingList(AnnotationSettings recordsAccess, boolean isNewObj) {
    super(recordsAccess, isNewObj);

    this.delegate = new RecordStore(recordsAccess, isNewObj);
  }

  @Override
  public int size() {
    return this.delegate.count();
  }

  @Override
  public void clear() {
    this.delegate.removeAll();
  }

  @Override
  public int indexOf(ByteBuffer3 oblDescriptor) {
    return this.delegate.find(oblDescriptor);
  }

  @Override
  public boolean isReadOnly() {
    return true;
  }

  @Override
  public XtcList createItem(AnnotationSettings recordAccess) {
    return new XtcList(recordAccess, 0, true);
  }

  private final RecordStore delegate;
}
