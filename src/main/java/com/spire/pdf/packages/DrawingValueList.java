/*
 * Symbol-kind segment container holding a PathValue. buildContent first checks the header and
 * operands with SequenceValidator, then LengthParser parses the first operand into a SizedFont.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class DrawingValueList extends SegmentContainer<PathValue>
{
  private DrawingValueList()
  {
  }

  public DrawingValueList(Token3 keyword, IGenericList<Token3> operands) {
    super(ListKind.SYMBOL, keyword, operands);
  }
  public DrawingValueList(PathValue content) {
    super(ListKind.SYMBOL, content);
  }

  /**
   * Builds an instance around an empty token with a SizedFont of 0 and ColorSpaces.DEFAULT.
   */
  public static DrawingValueList createEmpty11() {
    return new DrawingValueList(new PathValue(Token3.emptyToken(), new SizedFont(0.0F, ColorSpaces.DEFAULT)));
  }

  @Override
  public SegmentContainer<PathValue> createEmpty() {
    return new DrawingValueList();
  }

  @Override
  public PathValue buildContent(IGenericList<Token3> operands)
  {
    SequenceValidator parser = new SequenceValidator(getHeader(), operands);
    parser.validate();
    setTrailingMark(parser.hasTrailingMark());

    SizedFont[] value = { null };
    // When the parse fails, the ChainException is caught and printed at once, so the method still
    // returns, with a null SizedFont in the PathValue.
    boolean n = !new LengthParser().tryParse(parser.getFirst(), value);

    SizedFont pt = value[0];
    if (n) {
      try {
        throw new ChainException(parser.getFirst());
      }
      catch (ChainException e) {
        e.printStackTrace();
      }
    }
    return new PathValue(parser.getFirst(), pt);
  }
}
