/*
 * Decodes rows of 16-bit little-endian deltas. Each byte pair is added to a running state whose
 * low 16 bits index the lookup table; skipPixels advances the same state without writing, and
 * reset restarts it at zero.
 */
package com.spire.pdf.packages;

public class DeltaDecoder
  extends RasterDecoder
{
  private int state;

  private final int[] table;

  public DeltaDecoder(int bits, int firstPlane, int planeCount, int[] table, Rectangle bounds)
  {
    super(bits, firstPlane, planeCount, bounds.Clone());
    this.table = table;
  }

  @Override
  public void reset()
  {
    this.state = 0;
  }

  @Override
  public void unpackPixels(int[] destTable, int[] destPtr, byte[] tableData, int tableIdx, int dataLength, int height)
  {
    int y2 = 0;

    while (y2 < height)
    {
      // running 16-bit sum of little-endian deltas
      this.state = (this.state & 0xFFFF) + (tableData[(tableIdx + 0)] & 0xFF | (tableData[(tableIdx + 1)] & 0xFF) << 8);
      // The mask wraps the sum: a state of 0xFFFF plus a delta of 2 gives 0x10001, which selects
      // table[1]. destPtr[0] is the write cursor shared with the caller.
      destTable[(destPtr[0]++)] = this.table[this.state & 0xFFFF];

      y2++;
      tableIdx += 2;
    }
  }

  @Override
  public void skipPixels(byte[] tableData, int tableIdx, int dataLength, int height)
  {
    int y2 = 0;

    while (y2 < height)
    {
      int value2 = this.state & 0xFFFF;

      value2 += (tableData[(tableIdx + 0)] & 0xFF | (tableData[(tableIdx + 1)] & 0xFF) << 8);

      this.state = value2;

      y2++;
      tableIdx += 2;
    }
  }
}
