/*
 * A PackedTableBase that expands each of the 256 possible byte values into output bytes ahead of
 * time. Every packed sample in the byte becomes four bytes taken from a caller-supplied int table.
 */
package com.spire.pdf.packages;

public class ExpandedTables
  extends PackedTableBase
{
  public ExpandedTables(int apply, int dashLength, int cornerCount, PixelFormat effects, Rectangle bounds, PixelFormat viewFormat, int outlineBase, ColorPalette viewPalette)
  {
    super(apply, dashLength, cornerCount, effects, bounds.Clone(), viewFormat, outlineBase, viewPalette);
  }
  
  @Override
  public byte[][] buildLookupTable(int[] table)
  {
    byte[][] l = new byte[256][];
    int n = 256;
    for (int i = 0; i < n; i++)
    {
      l[i] = new byte[glyphNames * subroutines];
      byte[] bytes = l[i];
      int pos = 0;
      for (int j = 0; j < subroutines; j++)
      {
        // By Java precedence this reads (i >> (8 - (j+1)*bitsPerSample)) & indexMask, so sample 0
        // comes from the highest bits. For example, with bitsPerSample 2 and indexMask 3, i = 0xC0
        // gives index 3 for j = 0 and index 0 for j = 1.
        int val = table[(i >> 8 - (j + 1) * bitsPerSample & indexMask)];
        // the top byte of each entry is written last
        bytes[pos++] = ((byte)(val >> 16 & 0xFF));
        bytes[pos++] = ((byte)(val >> 8 & 0xFF));
        bytes[pos++] = ((byte)(val & 0xFF));
        bytes[pos++] = ((byte)(val >> 24));
      }
    }
    return l;
  }
}
