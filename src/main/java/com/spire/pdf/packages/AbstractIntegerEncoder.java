/*
 * Base for int-to-int encoders: it passes the bitmap and layout up to BaseEncoder and supplies an
 * EncoderState bound to this encoder.
 */
package com.spire.pdf.packages;

public abstract class AbstractIntegerEncoder extends BaseEncoder
{
  @Override
  public abstract int encode(int paramInt);

  public AbstractIntegerEncoder(PdfBitmap4 paramPdfBitmap, BlockLayout paramPdfPixelFormat)
  {
    super(paramPdfBitmap, paramPdfPixelFormat);
  }

  @Override
  public Handler4 createState()
  {
    return new EncoderState(this);
  }

  // Writes the low 16 bits, little-endian
  @Override
  public void writeShortLE(int paramInt, BlockInfo paramDataStream)
  {
    // For 0x1234 this writes 0x34, then 0x12.
    paramDataStream.writeByte((byte)(paramInt >> 0 & 0xFF));
    paramDataStream.writeByte((byte)(paramInt >> 8 & 0xFF));
  }
}
