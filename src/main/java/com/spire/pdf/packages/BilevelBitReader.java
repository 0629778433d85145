/*
 * Reads one-bit pixels, most significant bit first, from packed bytes or from text tokens, and
 * turns each 0 into opaque white and each 1 into opaque black.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class BilevelBitReader extends ValueTypeBase {

	private int bitBuffer;
	/**
	 * Number of unread bits still held in bitBuffer; zero means the next readPixel pulls a fresh
	 * byte.
	 */
	private int bitsLeft;

	public BilevelBitReader(int offX, int offY, boolean inverted) {
		super(offX, offY, inverted);
		bitsLeft = bitBuffer = 0;
	}

	@Override
	public void reset() {
		// Drops any leftover bits so the next read starts on a new byte.
		bitBuffer = bitsLeft = 0;
	}

	@Override
	public PnmVariant getPixelFormat() {
		return PnmVariant.PBM;
	}

	@Override
	public int getChannelCount() {
		return 0;
	}

	@Override
	public String getName() {
		return CipherMessages.decodeString("");
	}

	@Override
	public int readPixel(InputStream is) throws IOException {
		
		if (bitsLeft < 1) {
			int t = is.read();
			// End of stream in the middle of a pixel is an error, not a default colour.
			if (t < 0)
				throw new IOException(CipherMessages.decodeString(""));
			bitBuffer = t & 0xFF;
			bitsLeft += 8;
		}
		
		// Takes the top bit of the buffer; e.g. byte 0xA0 yields 1, 0, 1, 0, 0, 0, 0, 0 over eight
		// calls, which gives black, white, black, then five whites.
		int r = (bitBuffer >> 7) & 1;
		bitBuffer <<= 1;
		bitsLeft--;
		
		switch (r) {
		case 0:
			return 0xFFFFFFFF;
		case 1:
			return 0xFF000000;
		default:
			throw new IOException(TextResources.decodeString("") + r);
		}
	}

	@Override
	public int getBitsPerSample() {
		return 1;
	}

	@Override
	public int readAsciiPixel(TokenReader parser) throws IOException {
		
		// Integer.parseInt throws NumberFormatException on a non-numeric token, and any number
		// other than 0 or 1 is rejected below.
		int r = Integer.parseInt(parser.readToken());
		
		switch (r) {
		case 0:
			return 0xFFFFFFFF;
		case 1:
			return 0xFF000000;
		default:
			throw new IOException(CipherMessages.decodeString("") + r);
		}
	}

	@Override
	public String getMimeType() {
		return TextResources.decodeString("");
	}

	@Override
	public int getComponentCount() {
		return 1;
	}
}
