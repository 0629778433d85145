/*
 * Builds, for each of the 256 byte values, a row of bytes expanded from the indices packed in that
 * byte. The constructor passes its settings to PackedTableBase, handing it a clone of the interval
 * rectangle.
 */
package com.spire.pdf.packages;

public class LookupTableBuilder extends PackedTableBase
{
	public LookupTableBuilder(int levelCount, int histLevelCount, int quantizedLevelCount, PixelFormat sourcePixelFormat, Rectangle interval, PixelFormat destinationPixelFormat, int maxNodes, ColorPalette searchMaskAlpha)
	{
		super(
			levelCount,
			histLevelCount,
			quantizedLevelCount,
			sourcePixelFormat,
			interval.Clone(),
			destinationPixelFormat,
			maxNodes,
			searchMaskAlpha);
	}

	// For every byte value, expands each packed index into three RGB bytes.
	@Override
	public byte[][] buildLookupTable(int[] table)
	{
		byte[][] lookupTable = new byte[256][];
		int characterCount = glyphNames * subroutines;

		for (int i = 0; i < 256; ++i)
		{
			lookupTable[i] = new byte[characterCount];

			for (int k = 0, l = 0; k < subroutines; ++k)
			{
				// Fields are read from the high bits down. With bitsPerSample 2 and indexMask 3,
				// byte 0xB4 (10110100) gives indices 2, 3, 1, 0 for k = 0 to 3.
				int index = ((i >> (8 - (k + 1) * bitsPerSample)) & indexMask);

				int value = table[index];

				// The table entry is split into its top, middle and low bytes; for example,
				// 0x12AB34 gives 0x12, 0xAB, 0x34.
				lookupTable[i][l++] = (byte)((value >> 16) & 0xFF);
				lookupTable[i][l++] = (byte)((value >> 8) & 0xFF);
				lookupTable[i][l++] = (byte)(value & 0xFF);
			}
		}

		return lookupTable;
	}
}
