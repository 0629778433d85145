/*
 * Writes each pixel as eight bytes. The low, middle and high colour bytes, in that order, each
 * give two big-endian bytes looked up in the FeatureFlags table by colour and alpha, and two bytes
 * derived from alpha follow them.
 */
package com.spire.pdf.packages;

public class TableEncoder extends PixelEncoderBase {

	public TableEncoder(PdfBitmap4 bitmap, BlockLayout layout) {
		super(bitmap, layout);
	}

	@Override
	public void encodeInto(int pixel, BlockInfo block) {
		int Alpha = (pixel >> 24) & 0xFF;
		writeEncoded(block, pixel & 0xFF, Alpha);
		writeEncoded(block, (pixel >> 8) & 0xFF, Alpha);
		writeEncoded(block, (pixel >> 16) & 0xFF, Alpha);
		int alpha = Alpha & 0xFF;
		// For example, alpha 255 gives 8160, which is written as 8160 % 255 = 0 and then 8160 /
		// 255 = 32.
		int alphaClamped = alpha << 5;
		block.writeByte((byte) (alphaClamped % 255));
		block.writeByte((byte) ((alphaClamped / 255) & 0xFF));
	}

	private void writeEncoded(BlockInfo block, int word, int alpha) {
		int[] table = FeatureFlags.getTable();
		// The index is the colour byte times 256 plus alpha, so it can reach 65535.
		int input = (word << 8) | alpha;
		int encoded = table[input & 0xFFFF];
		block.writeByte((byte) ((encoded >> 8) & 0xFF));
		block.writeByte((byte) (encoded & 0xFF));
	}
}
