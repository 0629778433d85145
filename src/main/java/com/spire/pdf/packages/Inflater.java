/*
 * Decodes a zlib-wrapped deflate stream as a resumable state machine over the shared CurveMessages
 * buffer. States 0 and 1 check the two header bytes, 2 to 5 read a dictionary checksum and stop in
 * 6 until setDictionary, 7 hands data to InflateBlocks, 8 to 11 read and compare a trailer
 * checksum, 12 marks completion and 13 throws. Cases fall through, so one call consumes as much
 * input as is available and resumes from the same state on the next call. init must run before
 * inflate, reset or sync.
 */
package com.spire.pdf.packages;

public final class Inflater {
	private static final int PRESET_DICT_FLAG = 0x20;
	private static final int DEFLATED_METHOD = 8;

	static private byte[] SYNC_MARKER = {};

	private int state;
	private boolean nowrap = true;

	/**
	 * Set to 0 or 5 on entering the error state. sync also keeps here how many marker bytes it has
	 * matched, so a scan can resume on the next call.
	 */
	public int markerIndex;

	public int lastByte;

	public long expectedChecksum;

	public long checksum;

	public int windowBits;

	public CurveMessages stream;

	public InflateBlocks inflateBlocks;

	public int reset() {
		stream.fontMatrix = stream.totalInput = 0;
		stream.operandStack = null;
		// When isNowrap is true the header is parsed from state 0; otherwise decoding starts
		// straight at the block data.
		state = isNowrap() ? 0 : 7;
		inflateBlocks.reset();
		return 0;
	}

	public Inflater() {
	}

	public Inflater(boolean nowrap) {
		this.nowrap = nowrap;
	}

	public int inflate(int f) {
		int b;

		if (stream.inputBuffer == null)
			throw new ExceptionText(
					StreamException.decryptString(""));
		// The argument is ignored. The method returns -5 if no input byte is consumed and 0 once
		// at least one has been.
		f = -5;
		while (true) {
			switch (state) {
			case 0:
				if (stream.availableInput == 0)
					return f;
				f = 0;
				stream.availableInput--;
				stream.totalInput++;
				if (((lastByte = stream.inputBuffer[stream.inputIndex++] & 0xff) & 0xf) != DEFLATED_METHOD) {
					state = 13;
					stream.operandStack = StringUtils2
							.format(StringDecoderE2.decryptString(""),
									lastByte);
					markerIndex = 5;
					break;
				}
				// For a first byte of 0x78 the method nibble is 8 and the window is 7 + 8 = 15,
				// which passes when windowBits is 15.
				if (((lastByte >> 4) + 8) > windowBits) {
					state = 13;
					stream.operandStack = StringUtils2
							.format(StreamException.decryptString(""),
									(lastByte >> 4) + 8);
					markerIndex = 5;
					break;
				}
				state = 1;
			case 1:
				if (stream.availableInput == 0)
					return f;
				f = 0;
				stream.availableInput--;
				stream.totalInput++;
				b = (stream.inputBuffer[stream.inputIndex++]) & 0xff;
				// The two header bytes read as a 16-bit number must be a multiple of 31: 0x78 0x9C
				// gives 30876 = 31 × 996. Bit 0x20 of the second byte asks for a preset
				// dictionary.
				if ((((lastByte << 8) + b) % 31) != 0) {
					state = 13;
					stream.operandStack = ("");
					markerIndex = 5;
					break;
				}

				state = (b & PRESET_DICT_FLAG) == 0 ? 7 : 2;
				break;

			case 2:
				if (stream.availableInput == 0)
					return f;
				f = 0;
				stream.availableInput--;
				stream.totalInput++;
				checksum = ((long) ((stream.inputBuffer[stream.inputIndex++]) & 0xff) << 24) & 0xff000000L;
				state = 3;

			case 3:
				if (stream.availableInput == 0)
					return f;
				f = 0;
				stream.availableInput--;
				stream.totalInput++;
				checksum += ((long) ((stream.inputBuffer[stream.inputIndex++]) & 0xff) << 16) & 0xff0000L;
				state = 4;

			case 4:
				if (stream.availableInput == 0)
					return f;
				f = 0;
				stream.availableInput--;
				stream.totalInput++;
				checksum += ((long) ((stream.inputBuffer[stream.inputIndex++]) & 0xff) << 8) & 0xff00L;
				state = 5;

			case 5:
				if (stream.availableInput == 0)
					return f;
				f = 0;
				stream.availableInput--;
				stream.totalInput++;
				checksum += (stream.inputBuffer[stream.inputIndex++]) & 0xffL;
				f = 2;
				// Stored in stream.adler so setDictionary can check the supplied dictionary
				// against it. Only setDictionary moves on from state 6.
				stream.adler = checksum;

				state = 6;
				return f;

			case 6:
				state = 13;
				stream.operandStack = ("");
				markerIndex = 0;

				return -2;

			case 7:
				f = inflateBlocks.process(f);

				// A result of -3 from the blocks moves to state 13, which throws on the next pass
				// of the loop.
				if (f == -3) {
					state = 13;
					markerIndex = 0;
					break;
				}
				if (f == 0) {
					f = 0;
				}

				// A result of 1 means InflateBlocks has finished; the value its reset returns is
				// the checksum the trailer must match.
				if (f == 1) {
					expectedChecksum = inflateBlocks.reset();

					if (!isNowrap()) {
						state = 12;
						return 1;
					}

					state = 8;
					f = 0;
					break;
				}

				return f;

			case 8:
				if (stream.availableInput == 0)
					return f;
				f = 0;
				stream.availableInput--;
				stream.totalInput++;
				checksum = ((long) ((stream.inputBuffer[stream.inputIndex++]) & 0xff) << 24) & 0xff000000L;
				state = 9;

			case 9:
				if (stream.availableInput == 0)
					return f;
				f = 0;
				stream.availableInput--;
				stream.totalInput++;
				checksum += ((long) ((stream.inputBuffer[stream.inputIndex++]) & 0xff) << 16) & 0xff0000L;
				state = 10;

			case 10:
				if (stream.availableInput == 0)
					return f;
				f = 0;
				stream.availableInput--;
				stream.totalInput++;
				checksum += ((long) ((stream.inputBuffer[stream.inputIndex++]) & 0xff) << 8) & 0xff00L;
				state = 11;

			case 11:
				if (stream.availableInput == 0)
					return f;
				f = 0;
				stream.availableInput--;
				stream.totalInput++;
				checksum += (stream.inputBuffer[stream.inputIndex++] & 0xff);

				// A trailer that differs from expectedChecksum sends the loop into state 13, which
				// throws.
				if (expectedChecksum != checksum) {
					state = 13;
					stream.operandStack = ("");
					markerIndex = 5;
					break;
				}

				state = 12;

			case 12:
				return 1;

			case 13:
				throw new ExceptionText(
						StringUtils2
								.format(StringDecoderE2.decryptString(""),
										stream.operandStack));

			default:
				throw new ExceptionText(
						StreamException.decryptString(""));
			}
		}
	}

	public int sync() {
		int n;

		if (state != 13) {
			state = 13;
			markerIndex = 0;
		}
		if ((n = stream.availableInput) == 0)
			return -5;

		int p = stream.inputIndex;
		int m = markerIndex;

		// m counts matched SYNC_MARKER bytes. A match advances it, a non-matching non-zero byte
		// clears it, and a non-matching zero byte sets it to 4 − m.
		while (n != 0 && m < 4) {
			if (stream.inputBuffer[p] == SYNC_MARKER[m]) {
				m++;
			} else if (stream.inputBuffer[p] != 0) {
				m = 0;
			} else {
				m = 4 - m;
			}
			p++;
			n--;
		}

		stream.totalInput += p - stream.inputIndex;
		stream.inputIndex = p;
		stream.availableInput = n;
		markerIndex = m;

		if (m != 4) {
			return -3;
		}
		// reset clears stream.totalInput and stream.fontMatrix, so both are saved and restored
		// around it; decoding then resumes at block data.
		long r = stream.totalInput;
		long w = stream.fontMatrix;
		reset();
		stream.totalInput = r;
		stream.fontMatrix = w;
		state = 7;
		return 0;
	}

	public int end() {
		if (inflateBlocks != null)
			inflateBlocks.free();
		inflateBlocks = null;
		return 0;
	}

	public boolean isNowrap() {
		return nowrap;
	}

	public int setDictionary(byte[] dictionary) {
		int index = 0;
		int length = dictionary.length;
		if (state != 6)
			throw new ExceptionText(
					StringDecoderE2.decryptString(""));

		if (Adler32.updateAdler32(1L, dictionary, 0, dictionary.length) != stream.adler) {
			return -3;
		}

		stream.adler = Adler32.updateAdler32(0L, null, 0, 0);

		// Only the last (1 << windowBits) − 1 bytes are kept: with windowBits 15, a 40000-byte
		// dictionary starts at index 7233.
		if (length >= (1 << windowBits)) {
			length = (1 << windowBits) - 1;
			index = dictionary.length - length;
		}
		inflateBlocks.setDictionary(dictionary, index, length);
		state = 7;
		return 0;
	}

	public int init(CurveMessages stream, int windowBits) {
		this.stream = stream;
		stream.operandStack = null;
		inflateBlocks = null;

		if (windowBits < 8 || windowBits > 15) {
			end();
			throw new ExceptionText(
					StringDecoderE2.decryptString(""));
		}

		this.windowBits = windowBits;
		// InflateBlocks receives this Inflater only when isNowrap is true; a later setNowrap does
		// not rebuild it.
		inflateBlocks = new InflateBlocks(stream, isNowrap() ? this : null, 1 << windowBits);

		reset();
		return 0;
	}

	public int getAdler(CurveMessages stream2) {
		return inflateBlocks.syncPoint();
	}

	public void setNowrap(boolean nowrap) {
		this.nowrap = nowrap;
	}

}
