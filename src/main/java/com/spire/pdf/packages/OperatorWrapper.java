/*
 * Content record that holds a Point7 in value. When visited, it sets the processor's text position
 * to that point's x and y, and then the inherited visit runs.
 */
package com.spire.pdf.packages;

public final class OperatorWrapper extends EightByteRecord
{
  public OperatorWrapper()
  {
  }

  public OperatorWrapper(Point7 point)
  {
    value = point;
  }

  @Override
  public int available()
  {
    return 13;
  }

  @Override
  public void visit(PdfContentProcessor contentProcessor, ContentContext argument, int index)
    throws InvalidFileException
  {
    contentProcessor.setTextPosition(value.x, value.y);
    super.visit(contentProcessor, argument, index);
  }
}
