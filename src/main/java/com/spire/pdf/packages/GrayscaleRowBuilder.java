/*
 * Builds a 256-row lookup table that turns each packed pixel byte into gray bytes, three per
 * pixel, using colors as the palette.
 */
package com.spire.pdf.packages;

public class GrayscaleRowBuilder extends PackedTableBase {
	public GrayscaleRowBuilder(int width, int height, int bitsPerPixel, PixelFormat sourceFormat, Rectangle bounds,
			PixelFormat targetFormat, int stride, ColorPalette palette) {
		super(width, height, bitsPerPixel, sourceFormat, bounds.Clone(), targetFormat, stride, palette);
	}

	@Override
	public byte[][] buildLookupTable(int[] colors) {
		byte[][] rows = new byte[256][];
		int rowLength = this.glyphNames * this.subroutines;
		int row = 0;

		while (row < 256) {
			rows[row] = new byte[rowLength];
			int column = 0;
			int offset = 0;

			while (column < this.subroutines) {
				// Takes the column-th sample from the left of the byte: shift right by 8 -
				// (column+1)*bitsPerSample, then mask. With 4 bits and mask 15, byte 0xAB gives
				// 0xA, then 0xB.
				int color = colors[row >> 8 - (column + 1) * this.bitsPerSample & this.indexMask];
				// Luminance from the green, red and blue channels
				byte gray = (byte) (int) ((color >> 8 & 0xff) * 0.7152 + 0.2126 * (color >> 16 & 0xff)
						+ 0.0722 * (color & 0xff));
				// Each column writes three equal bytes, so offset grows by 3 and rowLength must be
				// at least 3 * subroutines. Pure red 0xFF0000 gives 54.
				rows[row][offset++] = gray;
				rows[row][offset++] = gray;
				rows[row][offset++] = gray;
				column++;
			}

			row++;
		}

		return rows;
	}
}
