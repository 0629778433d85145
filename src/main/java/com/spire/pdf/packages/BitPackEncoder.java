/*
 * Scales each 8-bit sample of a region to the bit depth held in the low byte of params.getFlags(),
 * packs the results into bytes with the most significant bit first, pads every row to a whole
 * byte, and passes the packed rows to the PngPredictorFilter sink. encode resets the bit state and
 * output stream, then encodeRows runs quantize and writeBits for each sample and flushBits after
 * each row. The sink gets a rectangle whose width is params.computeSize of the original width.
 * decode is not supported.
 */
package com.spire.pdf.packages;

/*
 * Packs quantized 8-bit samples into rows of n-bit values and hands them
 * to the next encoder. Every row ends on a byte boundary.
 */
public class BitPackEncoder implements ColorSpace2 {

	private final int maxSample;

	private final double maxValue;

	private final ImageParams params;

	private final PngPredictorFilter sink;

	private int bitCount;

	private int bitBuffer;

	private ByteArrayStream output;

	public BitPackEncoder(ImageParams imageParams, PngPredictorFilter sink) {
		params = imageParams;
		this.sink = sink;
		bitCount = 0;
		bitBuffer = 0;
		// Largest code at the target depth: a depth of 4 gives 15.
		maxValue = (1 << (imageParams.getFlags() & 0xFF)) - 1;
		if (params.getWidth() == (byte) 0x3) {
			// Used when params.getWidth() returns 3; otherwise samples are taken to span the full
			// 0..255 range.
			maxSample = params.getTarget().getCount() - 1;
		} else {
			maxSample = 255;
		}
	}

	private int quantize(int sample) {
		// Rounds to the nearest level: with maxValue 15 and maxSample 255, sample 128 gives
		// 128*15/255 + 0.5 = 8.03, floored to 8.
		return (int) PdfMath.floor((((double) sample) * maxValue) / maxSample + 0.5d);
	}

	/**
	 * Keeps pending bits left-aligned in a 24-bit window and emits the top byte (bits 16..23) each
	 * time eight or more are pending; a width of zero is rejected with an exception.
	 */
	private void writeBits(int value, int nbits) {
		if (nbits == 0) {
			throw new com.spire.ms.System.Exception(ErrorMessages8.decodeXorString(""));
		}
		int tot = bitCount + nbits;
		int mask = (1 << nbits) - 1;
		// Example from an empty buffer: value 0xA in 4 bits sits at 0xA00000; then 0x5 in 4 bits
		// gives tot 8, buffer 0xA50000, and byte 0xA5 is written.
		int shift = (mask & value) << (24 - tot);
		int buffer = shift | bitBuffer;
		while (tot >= 8) {
			writeByte((byte) ((buffer >> 16) & 255));
			tot -= 8;
			buffer <<= 8;
		}
		bitBuffer = buffer;
		bitCount = tot;
	}

	private byte[] encodeRows(Rectangle region, byte[] dest) {
		for (int cy = 0; cy < region.getHeight(); cy++) {
			// dest is row-major with a stride equal to the region width.
			int cix = cy * region.getWidth();
			for (int cx = 0; cx < region.getWidth(); cx++) {
				int val = quantize(dest[cix + cx] & 255);
				writeBits(val, params.getFlags() & 255);
			}
			flushBits();
		}
		return output.toByteArray();
	}

	private void flushBits() {
		// Seven zero bits complete any partial byte; when the row already ends on a byte boundary,
		// tot stays below 8 and nothing is written before the reset.
		writeBits(0, 7);
		bitBuffer = 0;
		bitCount = 0;
	}

	@Override
	public void decode(Rectangle region, byte[] dest, IntPoint4 tl, IntPoint4 br,
			ColorPair colors) {
		throw new NotImplementedException();
	}

	/**
	 * output exists only once encode has created it.
	 */
	public void writeByte(byte b) {
		output.writeByte(b);
	}

	@Override
	public void encode(Rectangle region, byte[] dest, IntPoint4 tl, IntPoint4 br) {
		// Fresh stream and bit state for every call, so nothing carries over between regions.
		output = new ByteArrayStream();
		bitCount = 0;
		bitBuffer = 0;
		sink.encode(new Rectangle(region.getX(), region.getY(),
				params.computeSize(region.getWidth()), region.getHeight()), encodeRows(region.Clone(), dest),
				tl.Clone(), br.Clone());
	}
}
