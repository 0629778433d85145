package com.spire.pdf.packages;

/**
 * The base of the JPEG entropy decoders that read a scan of the frame: the
 * frame being decoded, the marker reader under it, the last DC value of each
 * component, and the Huffman bit reading the decoders share.
 */
public abstract class ScanDecoderBase {
	public static final int     WORD_BITS  = 32;
	public static final int     FILL_LIMIT = WORD_BITS - 7;
	
	// EXTEND of T.81 F.2.2.1: n bits below 2^(n-1) stand for the value less 2^n - 1
	private static final int [] OFFSETS    = {0, -1, -3, -7, -15, -31, -63, -127, -255, -511, -1023, -2047, -4095, -8191, -16383, -32767};
	private static final int [] LIMITS     = {0, 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096, 8192, 16384};
	
	public static void advance(int cnt, int [] bitCount) {
		bitCount[0] -= cnt;
	}
	
	public static int adjustCode(int code, int cnt) {
		return code < LIMITS[cnt] ? code + OFFSETS[cnt] : code;
	}
	
	public static int unsupportedLookup(HuffmanTable3 table) {
		throw new NotImplementedException();
	}
	
	public static int peekBits(int cnt, BitState bits) {
		return bits.bits >> (bits.count - cnt) & (1 << cnt) - 1;
	}
	
	public static int readBits(int cnt, BitState [] bits) {
		bits[0].count -= cnt;
		return bits[0].bits >> bits[0].count & (1 << cnt) - 1;
	}
	
	public    final ByteStreamReader stream;
	
	public    LayoutState2           image;
	/** The DC value last decoded for each component of the scan. */
	public    final int []           lastDcValues = new int[JpegLimits.COMPONENT_COUNT];
	public    final int []           scratch;
	
	public ScanDecoderBase(LayoutState2 input) {
		this.image   = input;
		this.stream  = input.getGraphicsState();
		this.scratch = new int[DecoderConstants.ARRAY_SIZE];
	}
	
	public LayoutState2 getInput() {
		return this.image;
	}
	
	public boolean decodeSymbol(HuffmanTable3 table, int [] result,
		BitState [] bits) {
		int bitCount;
		int nextBit = 0;
		
		if (bits[0].count < DecoderConstants.LOOKUP_BITS)
			if (!this.fillBits(bits, 0)) {
				result[0] = -1;
				return false;
			} else {
				if (bits[0].count < DecoderConstants.LOOKUP_BITS) {
					bitCount = 1;
					nextBit  = 1;
				} else
					bitCount = 0;
			}
		else
			bitCount = 0;
		
		if (bitCount == 0) {
			int index = peekBits(
					DecoderConstants.LOOKUP_BITS, bits[0].Clone());
			
			int count = table.getFastLookup()[index];
			
			if (count != 0) {
				int [] arr = {bits[0].count};
				advance(count, arr);
				bits[0].count = arr[0];
				result[0]     = table.getFastValues()[index];
				return true;
			}
			
			nextBit = DecoderConstants.LOOKUP_BITS + 1;
		}
		
		result[0] = this.decodeSlow(bits, table, nextBit);
		
		return result[0] >= 0;
	}
	
	public boolean ensureBits(int count, BitState [] bits) {
		return bits[0].count >= count || this.fillBits(bits, count);
	}
	
	public abstract boolean decode(ItemArrayHolder2 buffer);
	
	public abstract void initialize();
	
	public boolean fillBits(BitState [] state, int count) {
		BitState currentState = state[0];
		boolean  b            = this.stream.getPushedBack() != 0;
		if (this.stream.getPushedBack() == 0)
			while (currentState.count < FILL_LIMIT) {
				int [] chHolder = {0};
				this.stream.readUnsignedByte(chHolder);
				int ch = chHolder[0];
				
				// 0xFF followed by a non-zero byte is a marker: push it back and stop filling
				if (ch == 0xFF) {
					do {
						chHolder[0] = ch;
						this.stream.readUnsignedByte(chHolder);
						ch = chHolder[0];
					} while (ch == 0xFF);
					if (ch != 0) {
						this.stream.setPushedBack(ch);
						b = true;
						break;
					} else
						ch = 0xFF;
				}
				
				currentState.bits = currentState.bits << 8 | ch;
				currentState.count += 8;
			}
		
		if (b && count > currentState.count) {
			currentState.bits = currentState.bits << FILL_LIMIT
					- currentState.count;
			currentState.count = FILL_LIMIT;
		}
		
		return true;
	}
	
	public int decodeSlow(BitState [] bits, HuffmanTable3 table, int cnt) {
		if (this.ensureBits(cnt, bits)) {
			int code = readBits(cnt, bits);
			
			for (; code > table.getValueOffsets()[cnt]; ++cnt) {
				code = code << 1;
				if (!this.ensureBits(1, bits)) return -1;
				
				code |= readBits(1, bits);
			}
			
			return cnt > 16 ? 0 :
				table.getSymbols()[code + table.getMaxCodes()[cnt]] & 0xFF;
		}
		
		return -1;
	}

	/** Reads the symbol the table codes next. */
	public boolean decodeHuffman(HuffmanTable3 table, int [] result, BitState [] bits) {
		return decodeSymbol(table, result, bits);
	}

	/** Makes sure count bits are buffered. */
	public boolean fillBits(int count, BitState [] bits) {
		return ensureBits(count, bits);
	}

	public static int getBits(int count, BitState [] bits) {
		return readBits(count, bits);
	}

	/** The signed value that count bits of a coefficient's extra bits stand for. */
	public static int extend(int code, int count) {
		return adjustCode(code, count);
	}
}
