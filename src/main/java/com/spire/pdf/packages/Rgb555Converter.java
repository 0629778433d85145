/*
 * Converts rows of three-byte Y, Cb, Cr pixels into two-byte RGB555 words, with blue in bits 0-4,
 * green in bits 5-9 and red in bits 10-14, written low byte first. It also builds fixed-point
 * chroma tables at construction.
 */
package com.spire.pdf.packages;

public class Rgb555Converter extends TileDecoder {
	private static final int MAX_5BIT = (1 << 5) - 1;

	private static final int SHIFT_BITS = 16;

	private static final int BYTES_PER_PIXEL = 3;

	private final RawData workBuffer;

	public Rgb555Converter(int originWidth, int originHeight, int originStride, PixelFormat originFormat,
			Rectangle effectiveArea, PixelFormat targetFormat, int bytesPerStripBuffer) {
		super(originWidth, originHeight, originStride, originFormat, effectiveArea.Clone(), targetFormat,
				bytesPerStripBuffer);

		this.workBuffer = JpegDecoder.getDefaultTable();

		this.initTables();
	}

	// 转为 16 位定点数
	private static int toFixed(double exp) {
		// Scales by 65536 and adds 0.5 before truncating, which rounds non-negative inputs. For
		// example, toFixed(1.402) gives (int) 91881.972, which is 91881.
		return (int) (((1 << SHIFT_BITS) * exp) + 0.5);
	}

	private int[] crRedTable;
	private int[] cbBlueTable;
	private int[] crGreenOffsetTable;
	private int[] cbGreenTable;

	private void initTables() {
		// Half of one fixed-point unit, added before shifting so the shifted value is rounded.
		final int halfRange = 1 << (SHIFT_BITS - 1);
		final int halfOffset = 128;

		this.crRedTable = new int[256];
		this.cbBlueTable = new int[256];
		this.crGreenOffsetTable = new int[256];
		this.cbGreenTable = new int[256];
		int i = 0;
		// Starting x at -128 makes table index i stand for chroma byte i centred on zero, that is
		// i - 128.
		int x = -halfOffset;
		while (i < 255) {
			this.crRedTable[i] = MathUtil.shiftRight(toFixed(1.402) * x + halfRange, SHIFT_BITS);
			this.cbBlueTable[i] = MathUtil.shiftRight(toFixed(1.772) * x + halfRange, SHIFT_BITS);
			// The green tables stay in unshifted fixed point, and only cbGreenTable carries the
			// rounding half.
			this.crGreenOffsetTable[i] = -toFixed(0.71414) * x;
			this.cbGreenTable[i] = -toFixed(0.34414) * x + halfRange;
			i++;
			x++;
		}
	}

	@Override
	public void decodeRow(byte[] Y_CbCr, int off, int length, int lineWidth, int lineCnt, byte[] dstRgb555, int dstOffset, int dstStride) {
		workBuffer.getIndex();
		workBuffer.getData();
		for (int line = 0; line < lineCnt; line++) {
			// Source lines are rowBytes apart and destination lines are dstStride apart, so either
			// side may carry padding beyond lineWidth pixels.
			int pos = off + line * this.rowBytes;
			int dstIndex = dstOffset + line * dstStride;
			for (int i = 0; i < lineWidth; i++) {
				// Each source pixel is three consecutive bytes in the order Y, Cb, Cr.
				byte _Y = Y_CbCr[pos++];
				byte _Cb = Y_CbCr[pos++];
				byte _Cr = Y_CbCr[pos++];

				byte _R = YCbCrConverter.toRed(_Y, _Cb, _Cr);
				byte _G = YCbCrConverter.toGreen(_Y, _Cb, _Cr);
				byte _B = YCbCrConverter.toBlue(_Y, _Cb, _Cr);

				// Each channel byte is divided by ratio (255/31, about 8.226) and rounded, mapping
				// 0..255 onto 0..31. For example, 128 gives 15.56, which rounds to 16, and 255
				// gives 31.
				int word = (MAX_5BIT & (int) (Math.round((_B & 0xff) / Rgb555Converter.ratio)))
						| (MAX_5BIT & (int) (Math.round((_G & 0xff) / Rgb555Converter.ratio))) << 5
						| (MAX_5BIT & (int) (Math.round((_R & 0xff) / Rgb555Converter.ratio))) << 10;

				// Low byte first. Pure red, for example, is 31 << 10 = 0x7C00, stored as 0x00 then
				// 0x7C.
				dstRgb555[dstIndex++] = (byte) (word & 0xff);
				dstRgb555[dstIndex++] = (byte) ((word & 0xff00) >> 8);
			}
		}

	}
	
	private static final double ratio = (0xff / (double) ((1 << 5) - 1));

	private static final int ONE_HALF = (1 << SHIFT_BITS) / 2;
}
