/*
 * Input stream that reads bit groups from a BitReader3 and rescales each value to the fixed width
 * given at construction, so values read at different widths come back on one common scale.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class BitReader2 extends InputStream {
	private final BitReader3 source;

	private final int bitCount;

	public BitReader2(final BitReader3 source, final int bitCount) {
		this.source = source;
		this.bitCount = bitCount;
	}

	/**
	 * Reads bitCount bits, then shifts to the target width. For example, with a target of 8, a
	 * 4-bit value 0xA becomes 0xA0, and a 12-bit value 0xABC becomes 0xAB.
	 */
	public int readBits(int bitCount) throws IOException {
		int bits = source.readBits(bitCount);
		if (bitCount < this.bitCount)
			return bits << (this.bitCount - bitCount);
		else if (bitCount > this.bitCount)
			return bits >> (bitCount - this.bitCount);
		return bits;
	}

	public int[] readBitsArray(int bitCount, int arrayLength) throws IOException {
		int[] bits = new int[arrayLength];
		int index = 0;
		int i = 0;
		while (i < arrayLength) {
			// Each element is read and rescaled in sequence, so the array holds arrayLength values
			// in stream order.
			int bit = readBits(bitCount);
			bits[index++] = bit;
			i++;
		}
		return bits;
	}

	@Override
	public int read() throws IOException {
		// Reads a byte-wide group rescaled to the target width, so with a target other than 8 the
		// result is not limited to 0..255.
		return readBits(8);
	}
}
