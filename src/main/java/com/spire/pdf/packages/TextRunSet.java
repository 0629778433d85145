/*
 * Pairs the given indices and owner with one TiffValueItem per OffsetBlock, each built from a
 * fixed unscrambled label and that block's data, in the same order.
 */
package com.spire.pdf.packages;

public class TextRunSet
{
  public final AbstractOperator[] runs;
  public final int[] indices;
  public final DirectoryEntry owner;

  public TextRunSet(OffsetBlock[] objects, int[] indices, DirectoryEntry owner)
  {
    this.indices = indices;
    this.owner = owner;
    // One slot per object; objects and each of its elements must be non-null.
    this.runs = new AbstractOperator[objects.length];
    int i = 0;
    for (int j = 0; i < objects.length; j++) {
      this.runs[j] = new TiffValueItem(
        FieldInfo2.unscramble(""), objects[i].data);
      i++;
    }
  }
}
