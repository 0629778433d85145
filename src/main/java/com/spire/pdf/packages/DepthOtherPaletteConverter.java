/*
 * For every value a source byte can take, buildLookupTable precomputes the output bytes of all the
 * palette indices packed in that byte, so each row of the table holds the pixels one source byte
 * expands to.
 */
package com.spire.pdf.packages;

/**
 * Expands palette-indexed pixels into 32-bit pixels: each palette colour written low byte first,
 * blue, green, red and alpha.
 */
public class DepthOtherPaletteConverter extends PackedTableBase {
	public DepthOtherPaletteConverter(int width, int height, int bitsPerPixel, PixelFormat sourceFormat, Rectangle bounds,
			PixelFormat targetFormat, int stride, ColorPalette palette) {
		super(width, height, bitsPerPixel, sourceFormat, bounds.Clone(), targetFormat, stride, palette);
	}

	@Override
	public byte[][] buildLookupTable(int[] colors) {
		byte[][] rows = new byte[256][];
		int rowLength = this.glyphNames * this.subroutines;

		for (int row = 0; row < 256; row++) {
			rows[row] = new byte[rowLength];
			int offset = 0;
			for (int column = 0; column < this.subroutines; column++) {
				// Shift binds after subtraction and & after shift, so this is (row >> (8 - (column
				// + 1) * bitsPerSample)) & indexMask and column 0 takes the highest bits; with 2
				// bits per sample, row 0xB4 (10110100) yields 10, 11, 01, 00 in turn before
				// masking.
				int color = colors[row >> 8 - (column + 1) * this.bitsPerSample & this.indexMask];
				rows[row][offset++] = (byte) (color & 0xff);
				rows[row][offset++] = (byte) (color >> 8 & 0xff);
				rows[row][offset++] = (byte) (color >> 16 & 0xff);
				rows[row][offset++] = (byte) (color >> 24 & 0xff);
			}
		}

		return rows;
	}
}
