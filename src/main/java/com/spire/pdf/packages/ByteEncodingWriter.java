/*
 * Encodes a row of int values as bytes, one byte per value, by passing each value through a
 * PixelReader built over the ColorPalette given to the constructor.
 */
package com.spire.pdf.packages;

public class ByteEncodingWriter extends AbstractByteEncoder
{
  private final ColorPalette source;
  private final PixelReader converter;

  public ByteEncodingWriter(ColorSpace2 sink, ColorPalette readContext)
  {
    super(sink);
    source = readContext;
    converter = new PixelReader(source);
  }

  @Override
  public byte[] encodeRow(int[] values)
  {
    byte[] result = new byte[values.length];
    int i = 0; for (int j = 0; i < values.length; j++)
    {
      // The cast keeps only the low 8 bits of the converted value, and i and j advance together,
      // so result has exactly values.length entries.
      result[j] = ((byte)converter.convert(values[i]));
      i++;
    }
    return result;
  }
}
