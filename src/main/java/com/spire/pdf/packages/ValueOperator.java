/*
 * Content record that, when processed, combines its bounds into the processor's transformed clip
 * with argument 4 before the inherited processing; getPosition always returns 1045.
 */
package com.spire.pdf.packages;

public final class ValueOperator extends RectRecord
{
  @Override
  public int getPosition()
  {
    return 1045;
  }

  @Override
  public void process(PdfContentProcessor contentProcessor, ContentContext argument, int index)
    throws PdfException9
  {
    contentProcessor.combineTransformedClip(bounds, 4);
    super.process(contentProcessor, argument, index);
  }
}
