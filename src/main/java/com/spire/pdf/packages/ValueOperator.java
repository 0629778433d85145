package com.spire.pdf.packages;

public final class ValueOperator extends RectRecord
{
  @Override
  public int getRecordType()
  {
    return 1045;
  }

  @Override
  public void apply(PdfContentProcessor contentProcessor, ContentContext argument, int index)
    throws InvalidFileException
  {
    contentProcessor.combineTransformedClip(bounds, 4);
    super.apply(contentProcessor, argument, index);
  }
}
