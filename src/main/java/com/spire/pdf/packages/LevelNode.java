package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class LevelNode extends ListBase<LevelKind>
{
  private LevelNode()
  {
  }

  public LevelNode(Token3 cssToken, IGenericList<Token3> parent)
  {
    super(ListKind.LEVEL, cssToken, parent);
  }

  public LevelNode(LevelKind itemValue)
  {
    super(ListKind.LEVEL, itemValue);
  }

  @Override
  public SegmentContainer<ItemWrapper<LevelKind>> createNode()
  {
    return new LevelNode();
  }

  public static LevelNode createEmpty()
  {
    return new LevelNode(LevelKind.None);
  }
}
