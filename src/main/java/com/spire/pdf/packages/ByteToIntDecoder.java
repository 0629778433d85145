/*
 * Decodes a byte array into ints, two bytes per value, for a PixelDecoderBase that feeds a
 * RowSink.
 */
package com.spire.pdf.packages;

public class ByteToIntDecoder extends PixelDecoderBase
{
  public ByteToIntDecoder(RowSink rowSink, ImageParams imageParams)
  {
    super(rowSink, imageParams);
  }

  @Override
  public int[] toPixels(byte[] data)
  {
    int[] result = new int[data.length / 2];
    int k = 0;
    // Each pair of input bytes yields one value.
    for (int i = 0; k < data.length; i++)
    {
      // Byte k+1 fills the top 8 bits and byte k is repeated in the lower three bytes. For
      // example, {0x10, 0x20} gives 0x20101010.
      int j = (0xFF & data[k + 1]) << 24 | (0xFF & data[k]) << 16 | (0xFF & data[k]) << 8 | 0xFF & data[k];

      result[i] = j;

      k += 2;
    }
    return result;
  }
}
