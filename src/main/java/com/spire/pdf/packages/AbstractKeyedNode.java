/*
 * A RecordNode whose index is read with readInt(0) in the constructor, and whose getKind returns 1
 * without using the KIND constants.
 */
package com.spire.pdf.packages;

public abstract class AbstractKeyedNode
  extends RecordNode
{
  public final int index;

  public AbstractKeyedNode(AnnotationSettings campaignAccess, int index, boolean b) {
    super(campaignAccess, index, b);
    this.index = readInt(0);
  }

  private static final int KIND_NONE = 0;
  private static final int KIND_ZERO = 0;
  private static final int KIND_ONE = 1;

  @Override
  public int getKind() {
    return 1;
  }
}
