package com.spire.pdf.packages;

/**
 * Converts an 8-bit indexed-color image to a 32-bit RGB image via a 256-entry palette.
 *
 * <p>Input: single-channel matrix where each sample is a palette index.</p>
 * <p>Output: alpha-prefixed RGB (alpha = 0xFF always).</p>
 */
public class PaletteLookup extends MatrixFiller
{
	private final int[] table;

	/**
	 * Builds the palette from a planar R-block, G-block, B-block buffer.
	 * Each block is 256 bytes.
	 */
	public PaletteLookup(byte[] planarRgb)
	{
		table = new int[256];
		for (int i = 0, offset = 0; i < 256; i++, offset++)
		{
			int r = planarRgb[offset + 0] & 0xFF;
			int g = planarRgb[offset + 256] & 0xFF;
			int b = planarRgb[offset + 512] & 0xFF;
			table[i] = 0xFF000000 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF);
		}
	}

	@Override
	public int getChannelCount() { return 1; }

	@Override
	public int computeValue(int[][][] matrix, int x, int y, ImageContext context)
	{
		int index = matrix[0][y][x] & 0xFF;
		return table[index];
	}
}
