/*
 * A SegmentContainer of TemplateSegment with ListKind.DEFAULT_KIND, built from one segment or from
 * a head token and a token list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TemplateList
  extends SegmentContainer<TemplateSegment>
{
  private TemplateList() {}
  
  public TemplateList(TemplateSegment t)
  {
    super(ListKind.DEFAULT_KIND, t);
  }
  
  public TemplateList(Token3 h, IGenericList<Token3> t)
  {
    super(ListKind.DEFAULT_KIND, h, t);
  }
  
  /**
   * Starts the list from the segment TemplateSegment.create() returns.
   */
  public static TemplateList create()
  {
    return new TemplateList(TemplateSegment.create());
  }
  
  /**
   * Returns a new instance from the private no-argument constructor, which passes no kind or
   * content to the base class.
   */
  @Override
  public SegmentContainer<TemplateSegment> createEmpty()
  {
    return new TemplateList();
  }
  
  /**
   * Wraps the given tokens in a new TemplateSegment.
   */
  @Override
  public TemplateSegment buildContent(IGenericList<Token3> source)
  {
    return new TemplateSegment(source);
  }
}
