/*
 * Fixed-size record holding width and height as fractions over 100. When it is processed, it asks
 * the processor to scale the page size.
 */
package com.spire.pdf.packages;

public final class ScaledBox extends FixedSizeRecord
{
  public ScaledBox()
  {
  }

  public ScaledBox(float w, float h)
  {
    // Each float is multiplied by 100 and truncated to a short. For example, w=1.5 and h=0.333
    // store 150/100 and 33/100.
    super((short)(int)(w * 100.0F), (short)100, (short)(int)(100.0F * h), (short)100);
  }

  @Override
  public int getPosition()
  {
    return 1042;
  }

  @Override
  public void process(PdfContentProcessor processor, ContentContext rc, int recordSize)
    throws PdfException9
  {
    // The processor is told to scale before the base record's own processing runs.
    processor.scalePageSize(this.sequenceId, this.dataOffset, this.dataLength, this.checksum);
    super.process(processor, rc, recordSize);
  }
}
