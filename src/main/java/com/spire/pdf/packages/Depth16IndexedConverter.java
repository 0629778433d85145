package com.spire.pdf.packages;

/**
 * Expands palette-indexed pixels into 16-bit grey pixels, low byte first: the grey level is the
 * luminance of the palette colour, stretched to sixteen bits.
 */
public class Depth16IndexedConverter extends PackedTableBase {
	public Depth16IndexedConverter(int width, int height, int bitsPerPixel, PixelFormat sourceFormat, Rectangle bounds,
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
				int color = colors[row >> 8 - (column + 1) * this.bitsPerSample & this.indexMask];
				int gray = (int) ((color >> 8 & 0xff) * 0.7152 + 0.2126 * (color >> 16 & 0xff)
						+ 0.0722 * (color & 0xff)) * 257;
				rows[row][offset++] = (byte) (gray & 0xff);
				rows[row][offset++] = (byte) (gray >> 8 & 0xff);
			}
		}

		return rows;
	}
}
