/*
 * Keyed node wrapper that forwards its count, change notice and buffer filling to one
 * PairCollection built in the constructor. It reports capacity as always available and makes new
 * items as TypedNode with 0 and true.
 */
package com.spire.pdf.packages;

/**
 * Builds a chained context subtable of format 1 as a keyed node: the work is done by the
 * {@link PairCollection} it holds.
 */
public class PagedStreamWrapper
  extends TwoPartBase<AbstractKeyedNode>
{
  private final PairCollection delegate;

  public PagedStreamWrapper()
  {
    super((AnnotationSettings) null);
    this.delegate = new PairCollection();
  }

  public PagedStreamWrapper(AbstractKeyedNode node) {
    super((AnnotationSettings) null);
    // node must be a TypedNode or the cast throws ClassCastException; the collection is built from
    // TypedNode.leftOf of it.
    this.delegate = new PairCollection(TypedNode.leftOf((TypedNode)node));
  }

  public PagedStreamWrapper(AnnotationSettings context, boolean flag) {
    // The same settings go to both the base and the collection.
    super(context);
    this.delegate = new PairCollection(context, flag);
  }

  @Override
  public int getCount()
  {
    return this.delegate.getCount();
  }

  @Override
  public void notifyChanged()
  {
    this.delegate.notifyChanged();
  }

  @Override
  public int fillBuffer(ByteBuffer3 buffer)
  {
    return this.delegate.fillBuffer(buffer);
  }

  @Override
  public boolean hasCapacity()
  {
    return true;
  }

  @Override
  public TypedNode createItem(AnnotationSettings context)
  {
    return new TypedNode(context, 0, true);
  }
}
