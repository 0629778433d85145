/*
 * A ListBase of LevelKind items fixed to ListKind.RECTANGLE. It is built either from a token with
 * its parent token list or from one LevelKind value. createDefault uses LevelKind.None, and
 * createEmpty uses the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class LevelNode extends ListBase<LevelKind>
{
  /**
   * Private, so only createEmpty within this class can build an instance with no arguments.
   */
  private LevelNode()
  {
  }

  public LevelNode(Token3 cssToken, IGenericList<Token3> parent)
  {
    super(ListKind.RECTANGLE, cssToken, parent);
  }

  public LevelNode(LevelKind itemValue)
  {
    super(ListKind.RECTANGLE, itemValue);
  }

  @Override
  public SegmentContainer<ItemWrapper<LevelKind>> createEmpty()
  {
    return new LevelNode();
  }

  public static LevelNode createDefault()
  {
    return new LevelNode(LevelKind.None);
  }
}
