/*
 * Object writer that forwards each write to its owner's writer field, read afresh on every call.
 */
package com.spire.pdf.packages;

public class DelegatingHandler4
  extends ObjectWriter2
{
  public final WriterOwner target;

  public DelegatingHandler4(WriterOwner owner)
  {
    this.target = owner;
  }

  @Override
  public void write(Object value, IndexedReference reference)
  {
    this.target.writer.write(value, reference);
  }
}
