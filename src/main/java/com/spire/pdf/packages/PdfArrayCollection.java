/*
 * Segment container whose value is a ListContent, created with the FIELD_KIND list kind. It gives
 * the base class an empty instance through createEmpty and builds the content from a token list
 * through buildContent; createDefault wraps ListContent's default content.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfArrayCollection
  extends SegmentContainer<ListContent>
{
  /**
   * Leaves the base class unset; only createEmpty calls it.
   */
  private PdfArrayCollection() {}
  
  public PdfArrayCollection(ListContent content)
  {
    super(ListKind.FIELD_KIND, content);
  }
  
  public PdfArrayCollection(Token3 reference, IGenericList<Token3> items)
  {
    super(ListKind.FIELD_KIND, reference, items);
  }
  
  public static PdfArrayCollection createDefault()
  {
    return new PdfArrayCollection(ListContent.createDefault());
  }
  
  /** The list the entry holds, under the name the field readers take it by. */
  public ListContent getFirst()
  {
    return getValue();
  }

  @Override
  public SegmentContainer<ListContent> createEmpty()
  {
    return new PdfArrayCollection();
  }
  
  @Override
  public ListContent buildContent(IGenericList<Token3> items)
  {
    return new ListContent(items);
  }
}
