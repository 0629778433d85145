/*
 * A segment container of kind GEOMETRY_COLLECTION whose content is a PathValue. It can be built
 * from a segment list, from start and end segments, or from ready content. When it rebuilds
 * content from segments, it runs a SequenceValidator over them and wraps the validator's first
 * item.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class GeometryCollection
  extends SegmentContainer<PathValue>
{
  /**
   * Used only by createEmpty, which gives the base class a blank instance of this type.
   */
  private GeometryCollection() {}
  
  public GeometryCollection(Token3 segment, IGenericList<Token3> collection)
  {
    super(ListKind.GEOMETRY_COLLECTION, segment, collection);
  }
  
  public GeometryCollection(Token3 StartSegment, Token3[] EndSegment)
  {
    super(ListKind.GEOMETRY_COLLECTION, StartSegment, EndSegment);
  }
  
  public GeometryCollection(PathValue content)
  {
    super(ListKind.GEOMETRY_COLLECTION, content);
  }
  
  public static GeometryCollection createDefault()
  {
    return new GeometryCollection(PathValue.empty());
  }
  
  @Override
  public SegmentContainer<PathValue> createEmpty()
  {
    return new GeometryCollection();
  }
  
  @Override
  public PathValue buildContent(IGenericList<Token3> segments)
  {
    // validate() runs before getFirst(), so the PathValue is built only after the validator has
    // checked the sequence.
    SequenceValidator v = new SequenceValidator(getListKind(), segments);
    v.validate();
    
    return new PathValue(v.getFirst());
  }
}
