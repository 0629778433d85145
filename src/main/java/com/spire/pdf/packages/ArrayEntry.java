/*
 * A content element that, when processed, hands its inherited value to the writer as the fill key
 * before running the base processing.
 */
package com.spire.pdf.packages;

public final class ArrayEntry extends ArrayBase
{
  @Override
  public int getPosition()
  {
    return 0x209;
  }
  
  public ArrayEntry()
  {
  }
  
  public ArrayEntry(ColorInfo color)
  {
    super(color);
  }
  
  @Override
  public void process(PdfContentProcessor writer, ContentContext context, int depth) throws PdfException9
  {
    writer.setFillKey(value);
    super.process(writer, context, depth);
  }
}
