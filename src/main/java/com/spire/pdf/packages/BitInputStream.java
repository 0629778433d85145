package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads from a wrapped byte stream in two ways: as bit fields shorter than a byte, most
 * significant bit first, or as whole 8, 16, 24 or 32-bit big-endian values. Bit reads buffer one
 * byte in currentByte, and bitsLeft counts its unread low bits. Whole-value reads and read() need
 * that buffer to be empty, and resetBitBuffer() discards leftover bits so byte-aligned reads can
 * follow. Each byte pulled from the stream adds to bytesConsumed.
 */
public class BitInputStream extends InputStream implements Markers {
	private final InputStream stream;
	private int currentByte;
	private int bitsLeft = 0;
	private long bytesConsumed = 0L;

	public BitInputStream(InputStream stream) {
		this.stream = stream;
	}

	public void resetBitBuffer() {
		this.bitsLeft = 0;
	}

	public long getBytesConsumed() {
		return this.bytesConsumed;
	}

	public final int readBits(int bitCount) throws IOException {

		// Example: with currentByte 0xB4 (10110100) freshly loaded, readBits(3) lowers bitsLeft to
		// 5 and returns (180 >> 5) & 7 = 5, the top three bits 101.
		if (bitCount < 8) {
			if (this.bitsLeft == 0) {
				this.currentByte = this.stream.read();
				this.bitsLeft = 8;
				++this.bytesConsumed;
			}

			// A field may not straddle a byte boundary, so asking for more bits than remain in the
			// buffered byte throws.
			if (bitCount <= this.bitsLeft) {
				this.bitsLeft -= bitCount;
				int value = this.currentByte >> this.bitsLeft;
				switch (bitCount) {
				case 1:
					return value & 1;
				case 2:
					return value & 3;
				case 3:
					return value & 7;
				case 4:
					return value & 15;
				case 5:
					return value & 31;
				case 6:
					return value & 63;
				case 7:
					return value & 127;
				default:
				}
			} else {
				throw new IOException(VerificationException.decode(""));
			}
		}

		// Whole-value reads require byte alignment, so any unread buffered bits cause an
		// exception.
		if (this.bitsLeft > 0) {
			throw new IOException(SchemaMessages.decode(""));
		} else {
			int value;
			if (bitCount == 8) {
				++this.bytesConsumed;
				value = this.stream.read();
			} else if (bitCount == 16) {
				this.bytesConsumed += 2L;
				// Bytes are combined big-endian, so 0x12 followed by 0x34 yields 0x1234.
				value = this.stream.read() << 8 | this.stream.read() << 0;
			} else if (bitCount == 24) {
				this.bytesConsumed += 3L;
				value = this.stream.read() << 16 | this.stream.read() << 8 | this.stream.read() << 0;
			} else {
				// Only widths 8, 16, 24 and 32 are accepted on this path; any other width throws.
				if (bitCount != 32) {
					throw new IOException(VerificationException.decode(""));
				}

				this.bytesConsumed += 4L;
				value = this.stream.read() << 24 | this.stream.read() << 16 | this.stream.read() << 8
						| this.stream.read() << 0;
			}

			return value;
		}
	}

	@Override
	public int read() throws IOException {
		if (this.bitsLeft > 0) {
			throw new IOException(SchemaMessages.decode(""));
		} else {
			return this.stream.read();
		}
	}
}
