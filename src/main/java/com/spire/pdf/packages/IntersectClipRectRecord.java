package com.spire.pdf.packages;

/**
 * The metafile record META_INTERSECTCLIPRECT (0x0416): the clip becomes its intersection with the
 * rectangle (region mode 1, as the exclude record ValueOperator uses mode 4 for the difference).
 */
public final class IntersectClipRectRecord extends RectRecord
{
  @Override
  public int getPosition()
  {
    return 1046;
  }

  @Override
  public void process(PdfContentProcessor contentProcessor, ContentContext argument, int index)
    throws PdfException9
  {
    contentProcessor.combineTransformedClip(bounds, 1);
    super.process(contentProcessor, argument, index);
  }
}
