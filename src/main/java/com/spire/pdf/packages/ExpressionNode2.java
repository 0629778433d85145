/*
 * Segment container whose content is a PathValue built from the first token of a subsegment. Type
 * 177 is parsed as a length, type 344 yields an infinite size, and any other type yields null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ExpressionNode2
  extends SegmentContainer<PathValue>
{
  private ExpressionNode2()
  {
  }

  public ExpressionNode2(Token3 token, IGenericList<Token3> subsegment)
  {
    super(ListKind.SEGMENT, token, subsegment);
  }

  public ExpressionNode2(PathValue value)
  {
    super(ListKind.SEGMENT, value);
  }

  @Override
  public SegmentContainer<PathValue> createEmpty()
  {
    return new ExpressionNode2();
  }

  @Override
  public PathValue buildContent(IGenericList<Token3> subsegment)
  {
    SequenceValidator listInfo = new SequenceValidator(getKind(), subsegment);
    PathValue pathPoint;
    switch (listInfo.getFirst().getType())
    {
      case 177:
        LengthParser parser = new LengthParser(true);
        SizedFont length = parser.parse(listInfo.getFirst());

        // A negative size raises a ColorTokenException that is caught and printed right here, so a
        // PathValue is still built from that length.
        if (length.getSize() < 0.0F)
          try
          {
            throw new ColorTokenException(listInfo.getFirst());
          }
          catch (ColorTokenException e)
          {
            e.printStackTrace();
          }

        pathPoint = new PathValue(listInfo.getFirst(), length);
        break;
      case 344:
        pathPoint = new PathValue(listInfo.getFirst(), new SizedFont(Float.POSITIVE_INFINITY, ColorSpaces.DEFAULT_FORMAT));
        break;
      default:
        // The exception is printed rather than thrown, so callers see only the null result.
        try
        {
          throw new ColorTokenException(listInfo.getFirst());
        }
        catch (ColorTokenException e)
        {
          e.printStackTrace();
        }
        pathPoint = null;
    }

    return pathPoint;
  }

  public static ExpressionNode2 createDefault()
  {
    return new ExpressionNode2(PathValue.empty());
  }
}
