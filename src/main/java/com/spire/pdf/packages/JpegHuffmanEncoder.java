/*
 * Huffman-encodes the coefficient blocks of one progressive JPEG scan, in either a statistics pass
 * that only counts symbols or an output pass that writes bytes. startPass picks one of four block
 * encoders from successiveHigh and spectralStart and resets all state. encodeBlock is then called
 * once per MCU, and finishPass either builds optimal tables from the counts or pads the last byte.
 * Every encoder goes through countSymbol and writeBits, which write only when collectingStats is
 * false, so the same code serves both passes. EOB runs and refinement correction bits are held
 * back until the next coded symbol, a restart or the end of the scan.
 */
package com.spire.pdf.packages;

public class JpegHuffmanEncoder extends EncoderBase {
	/**
	 * Bits not yet written, left-aligned so that the next bit out is bit 23; bitCount says how
	 * many of them are valid.
	 */
	private int pendingBits;
	private int bitCount;
	/**
	 * Number of blocks whose remaining coefficients are all zero, sent later by flushEobRun as one
	 * EOBn symbol.
	 */
	private int eobRun;
	private FontKind scanMode;
	/**
	 * Previous DC value for each component position in the scan, used for DC differences and reset
	 * to zero at pass start and at each restart.
	 */
	private int[] lastDcValue = new int[4];
	private LookupTables2[] huffmanTables = new LookupTables2[4];
	/**
	 * For each table index, 257 symbol counts; generateOptimalTable uses entry 256 for its
	 * reserved code point.
	 */
	private long[][] symbolCounts = new long[4][];

	/**
	 * Refinement bits of coefficients that are already nonzero, waiting for the next coded symbol;
	 * 1000 entries are allocated the first time an AC refinement pass starts.
	 */
	private char[] correctionBits;
	private boolean collectingStats;
	/**
	 * Correction bits owned by blocks already in the pending EOB run; they sit at the front of
	 * correctionBits.
	 */
	private int bufferedSymbols;
	private static final int bufferSize = 1000;
	/**
	 * AC table index used by the AC encoders, taken in startPass from the last component of the
	 * scan.
	 */
	private int tableSelector;
	/**
	 * MCUs left before the next restart marker; zero means a marker is due before the next block.
	 */
	private int restartRemaining;
	private int restartCounter;

	public JpegHuffmanEncoder(EncoderContext paramEncoderContext) {
		this.context = paramEncoderContext;
		for (int i = 0; i < this.huffmanTables.length; i++) {
			this.huffmanTables[i] = null;
			this.symbolCounts[i] = null;
		}
	}

	/**
	 * Arithmetic shift, so negative values round toward minus infinity: -5 >> 1 is -3.
	 */
	private static int shiftRight(int paramInt1, int paramInt2) {
		return paramInt1 >> paramInt2;
	}

	/**
	 * Seven 1 bits complete any partial byte holding 1 to 7 bits, and the reset then drops the
	 * extra ones; with nothing pending, nothing is written.
	 */
	private void finishByte() {
		writeBits(127, 7);

		this.pendingBits = 0;
		this.bitCount = 0;
	}

	/**
	 * Writes paramInt2 buffered bits starting at offset paramInt1, one bit each; in the statistics
	 * pass they are neither written nor counted.
	 */
	private void emitCorrectionBits(int paramInt1, int paramInt2) {
		if (!this.collectingStats) {
			int i = 0;

			while (i < paramInt2) {
				writeBits(this.correctionBits[(paramInt1 + i++)], 1);
			}
		}
	}

	/**
	 * First AC scan of one block. It counts the zero run r, codes each nonzero coefficient shifted
	 * by successiveLow as symbol (r<<4)+size followed by size bits, and adds trailing zeros to the
	 * EOB run.
	 */
	private boolean encodeAcBlock(Block3[][] paramArrayOfBlock3) {
		if ((this.context.restartInterval != 0) && (this.restartRemaining == 0)) {
			emitRestart(this.restartCounter);
		}
		int i = 0;
		for (int j = this.context.spectralStart; j <= this.context.spectralEnd; j++) {
			int k = paramArrayOfBlock3[0][0].getCoefficient(BlockUtils.emptyInts[j]);
			if (k == 0) {
				i++;
			} else {
				int l;
				int m;
				// A negative value is sent as the one's complement of its magnitude: -5 gives l 5
				// and m ~5, whose low 3 bits are 010.
				if (k < 0) {
					l = -k >> this.context.successiveLow;
					m = ~l;
				} else {
					l = k >> this.context.successiveLow;
					m = l;
				}
				// A coefficient that shifts down to zero counts as one more zero in the run.
				if (l != 0) {
					// A pending EOB run must be sent before any symbol of this block.
					if (this.eobRun > 0) {
						flushEobRun();
					}
					// A run longer than 15 goes out as ZRL symbols (240), sixteen zeros each: r=20
					// sends one ZRL and leaves r=4.
					while (i > 15) {
						i -= 16;
						countSymbol(this.tableSelector, 240);
					}
					// n becomes the bit length of l, so l=5 gives n=3.
					int n = 1;
					while ((l >>= 1) != 0) {
						n++;
					}
					if (n > this.maxCoefficientBits) {
						this.context.raiseError(DecodeErrors.COEFFICIENT_TOO_LARGE);
					}
					countSymbol(this.tableSelector, (i << 4) + n);
					writeBits(m, n);
					i = 0;
				} else {
					i++;
				}
			}
		}
		// Trailing zeros join the EOB run. It is flushed at 32767, the largest value whose
		// floor(log2) is 14, so flushEobRun's length check holds.
		if (i > 0) {
			this.eobRun += 1;
			if (this.eobRun == 32767) {
				flushEobRun();
			}
		}
		// restartRemaining counts down once per MCU. At zero, the next block first writes a marker
		// with the current number, then the count is reloaded and the number moves on mod 8: with
		// interval 2, blocks 3, 5 and 7 are preceded by markers 0, 1 and 2.
		if (this.context.restartInterval != 0) {
			if (this.restartRemaining == 0) {
				this.restartRemaining = this.context.restartInterval;
				this.restartCounter += 1;
				this.restartCounter &= 0x7;
			}
			this.restartRemaining -= 1;
		}
		return true;
	}

	/**
	 * Flushes the EOB run first so its symbol comes before the marker, then pads the byte and
	 * writes 0xFF followed by RESTART_0's code plus the number.
	 */
	private void emitRestart(int paramInt) {
		flushEobRun();
		if (!this.collectingStats) {
			finishByte();
			writeByte(255);
			writeByte(JpegConstants.RESTART_0.getCode() + paramInt);
		}
		// DC scans restart their predictors from zero, while AC scans clear the run and
		// buffered-bit counters.
		if (this.context.spectralStart == 0) {
			int i = 0;
			for (int j = 0; j < this.context.componentsInScan; j++) {
				this.lastDcValue[(i++)] = 0;
			}
		} else {
			this.eobRun = 0;
			this.bufferedSymbols = 0;
		}
	}

	private void writeBits(int paramInt1, int paramInt2) {
		// A size of zero means the table has no code for the symbol.
		if (paramInt2 == 0) {
			this.context.raiseError(DecodeErrors.MISSING_HUFFMAN_CODE);
		}
		if (!this.collectingStats) {
			this.bitCount += paramInt2;
			// The new bits are masked to paramInt2 bits and placed just below the pending ones:
			// with 3 bits pending, adding 6 makes bitCount 9, one byte goes out and 1 bit stays.
			int i = ((1 << paramInt2) - 1 & paramInt1) << 24 - this.bitCount | this.pendingBits;

			while (this.bitCount >= 8) {
				int j = i >> 16 & 0xFF;
				writeByte(j);
				// After a 0xFF byte a 0 byte is added, so the data cannot be read as the start of
				// a marker.
				if (j == 255) {
					writeByte(0);
				}
				i <<= 8;
				this.bitCount -= 8;
			}
			this.pendingBits = i;
		}
	}

	private void flushEobRun() {
		if (this.eobRun > 0) {
			int i = this.eobRun;

			int j = 0;
			// j is floor(log2(eobRun)), and the top 1 bit is implied: eobRun 5 gives j 2, symbol
			// 0x20, then the bits 01.
			while ((i >>= 1) != 0) {
				j++;
			}
			if (j > 14) {
				this.context.raiseError(DecodeErrors.MISSING_HUFFMAN_CODE);
			}
			countSymbol(this.tableSelector, j << 4);
			if (j != 0) {
				writeBits(this.eobRun, j);
			}
			this.eobRun = 0;

			// Correction bits buffered during the run must follow its EOB symbol.
			emitCorrectionBits(0, this.bufferedSymbols);
			this.bufferedSymbols = 0;
		}
	}

	/**
	 * AC refinement for one block. A coefficient whose magnitude becomes 1 at this bit is coded
	 * like a first-scan value with a sign bit. A coefficient already above 1 contributes its
	 * current bit as a correction bit, emitted after the next coded symbol.
	 */
	private boolean encodeRefineBlock(Block3[][] paramArrayOfBlock3) {
		if ((this.context.restartInterval != 0) && (this.restartRemaining == 0)) {
			emitRestart(this.restartCounter);
		}
		int[] arrayOfInt = new int[64];
		int i = 0;
		// Stores the shifted magnitudes and finds i, the last index whose magnitude is exactly 1.
		int j = this.context.spectralStart;
		while (j <= this.context.spectralEnd) {
			int k = paramArrayOfBlock3[0][0].getCoefficient(BlockUtils.emptyInts[j]);
			if (k < 0) {
				k = -k;
			}
			arrayOfInt[j] = (k >>= this.context.successiveLow);
			if (k == 1) {
				i = j;
			}
			j++;
		}
		// k is where this block's correction bits start in correctionBits, after those of the
		// pending EOB run, and l counts them.
		int k = this.bufferedSymbols;

		int l = 0;
		int m = this.context.spectralStart;


		int r = 0;
		while (m <= this.context.spectralEnd) {
			int n = arrayOfInt[m];
			if (n == 0) {
				r++;
			} else {
				// ZRLs are sent only up to index i, each one carrying the bits gathered so far;
				// zeros after i are left for the EOB run.
				while ((r > 15) && (m <= i)) {
					flushEobRun();
					r -= 16;

					countSymbol(this.tableSelector, 240);
					emitCorrectionBits(k, l);
					k = 0;
					l = 0;
				}
				// The low bit of a shifted magnitude above 1 is the bit at successiveLow.
				if (n > 1) {
					this.correctionBits[(k + l++)] = ((char) (n & 0x1));
				} else {
					flushEobRun();
					countSymbol(this.tableSelector, (r << 4) + 1);
					// The sign bit is 1 for a positive coefficient and 0 for a negative one.
					writeBits(paramArrayOfBlock3[0][0].getCoefficient(BlockUtils.emptyInts[m]) < 0 ? 0
							: 1, 1);
					emitCorrectionBits(k, l);
					k = 0;
					l = 0;
					r = 0;
				}
			}
			m++;
		}
		if ((r > 0) || (l > 0)) {
			this.eobRun += 1;
			this.bufferedSymbols += l;
			// Flushing once bufferedSymbols passes 937 keeps it at 937 or less, so the at most 63
			// bits of the next block still fit in the 1000-entry buffer.
			if ((this.eobRun == 32767) || (this.bufferedSymbols > 937)) {
				flushEobRun();
			}
		}
		if (this.context.restartInterval != 0) {
			if (this.restartRemaining == 0) {
				this.restartRemaining = this.context.restartInterval;
				this.restartCounter += 1;
				this.restartCounter &= 7;
			}
			this.restartRemaining -= 1;
		}
		return true;
	}

	/**
	 * DC refinement writes one raw bit per block of the MCU, the bit at successiveLow of its DC
	 * value, with no Huffman symbol.
	 */
	private boolean encodeDcBlock(Block3[][] paramArrayOfBlock3) {
		if ((this.context.restartInterval != 0) && (this.restartRemaining == 0)) {
			emitRestart(this.restartCounter);
		}
		int i = 0;

		int k = 0;
		while (i < this.context.blocksInMcu) {
			int j = paramArrayOfBlock3[(k++)][0].getCoefficient(0);
			j >>= this.context.successiveLow;

			writeBits(j & 0x1, 1);
			i++;
		}
		if (this.context.restartInterval != 0) {
			if (this.restartRemaining == 0) {
				this.restartRemaining = this.context.restartInterval;
				this.restartCounter += 1;
				this.restartCounter &= 7;
			}
			this.restartRemaining -= 1;
		}
		return true;
	}

	/**
	 * Ends a statistics pass. It flushes the EOB run so its symbol is counted, then builds an
	 * optimal table for each table index the scan uses, creating the context's table if it is
	 * absent.
	 */
	private void buildHuffmanTables() {
		flushEobRun();

		boolean[] arrayOfBoolean = new boolean[4];

		boolean bool = this.context.spectralStart == 0;

		for (int i = 0; i < this.context.componentsInScan; i++) {
			ComponentInfo component = this.context.getComponents()[this.context.scanComponentIndices[i]];
			int k = component.getAcTableIndex();

			if (bool) {
				// DC refinement scans use no Huffman table
				if (this.context.successiveHigh != 0) {
					continue;
				}
				k = component.getDcTableIndex();
			}
			// Marks each index once built, so a table shared by two components is generated only
			// once from its counts.
			if (!arrayOfBoolean[k]) {
				Rc4State localRc4State1;
				if (bool) {
					if (this.context.dcHuffmanTables[k] == null) {
						this.context.dcHuffmanTables[k] = new Rc4State();
					}
					localRc4State1 = this.context.dcHuffmanTables[k];
				} else {
					if (this.context.acHuffmanTables[k] == null) {
						this.context.acHuffmanTables[k] = new Rc4State();
					}
					localRc4State1 = this.context.acHuffmanTables[k];
				}
				generateOptimalTable(localRc4State1, this.symbolCounts[k]);

				arrayOfBoolean[k] = true;
			}
		}
	}

	private void finishScan() {
		flushEobRun();
		finishByte();
	}

	private void countSymbol(int paramInt1, int paramInt2) {
		// The statistics pass only counts the symbol, while the output pass writes its code from
		// the derived table.
		if (this.collectingStats) {
			this.symbolCounts[paramInt1][paramInt2] += 1L;
		} else {
			writeBits(this.huffmanTables[paramInt1].codes[paramInt2],
					this.huffmanTables[paramInt1].sizes[paramInt2]);
		}
	}

	private boolean encodeDcDiff(Block3[][] paramArrayOfBlock3) {
		if ((this.context.restartInterval != 0) && (this.restartRemaining == 0)) {
			emitRestart(this.restartCounter);
		}
		int i = 0;

		while (i < this.context.blocksInMcu) {
			int j = shiftRight(paramArrayOfBlock3[i][0].getCoefficient(0),
					this.context.successiveLow);
			// mcuMembership gives the block's component position in the scan, which indexes
			// lastDcValue.
			int l = this.context.mcuMembership[i];
			int i1 = j - this.lastDcValue[l];
			this.lastDcValue[l] = j;
			int i3 = 0;
			int i4 = i1;
			// For a negative difference the extra bits are diff-1, the one's complement of the
			// magnitude: -3 gives size 2 and bits 00.
			if (i4 < 0) {
				i1--;
				i4 = -i4;
			}
			while (i4 != 0) {
				i3++;
				i4 >>= 1;
			}
			if (i3 > this.maxCoefficientBits + 1) {
				this.context.raiseError(DecodeErrors.COEFFICIENT_TOO_LARGE);
			}
			// The DC table comes from the component at position l, not from block i.
			countSymbol(this.context.getComponents()[this.context.scanComponentIndices[l]].getDcTableIndex(),
					i3);
			if (i3 != 0) {
				writeBits(i1, i3);
			}
			i++;
		}
		if (this.context.restartInterval != 0) {
			if (this.restartRemaining == 0) {
				this.restartRemaining = this.context.restartInterval;
				this.restartCounter += 1;
				this.restartCounter &= 7;
			}
			this.restartRemaining -= 1;
		}
		return true;
	}

	private void writeByte(int paramInt) {
		this.context.output.writeByte(paramInt);
	}

	@Override
	public boolean encodeBlock(Block3[][] paramArrayOfBlock3) {
		boolean bool = false;
		switch (this.scanMode) {
		case SEQUENTIAL_DC:
			bool = encodeDcDiff(paramArrayOfBlock3);
			break;
		case SEQUENTIAL_AC:
			bool = encodeAcBlock(paramArrayOfBlock3);
			break;
		case PROGRESSIVE_DC:
			bool = encodeDcBlock(paramArrayOfBlock3);
			break;
		case PROGRESSIVE_AC:
			bool = encodeRefineBlock(paramArrayOfBlock3);
			break;
		default:
			// If raiseError returns, encodeBlock returns false.
			this.context.raiseError(DecodeErrors.INVALID_SCAN_MODE);
		}
		return bool;
	}

	@Override
	public void finishPass() {
		if (this.collectingStats) {
			buildHuffmanTables();
		} else
			finishScan();
	}

	@Override
	public void startPass(boolean paramBoolean) {
		this.collectingStats = paramBoolean;

		boolean bool = this.context.spectralStart == 0;
		int j;
		if (this.context.successiveHigh == 0) {
			this.scanMode = (bool ? FontKind.SEQUENTIAL_DC
					: FontKind.SEQUENTIAL_AC);
		} else {
			this.scanMode = (bool ? FontKind.PROGRESSIVE_DC
					: FontKind.PROGRESSIVE_AC);
			// Only AC refinement passes use correctionBits.
			if (!bool && this.correctionBits == null) {
				this.correctionBits = new char[1000];
			}
		}
		for (int i = 0; i < this.context.componentsInScan; i++) {
			ComponentInfo component = this.context.getComponents()[this.context.scanComponentIndices[i]];

			// Predictors are reset by position in the scan, matching how encodeDcDiff indexes
			// lastDcValue.
			this.lastDcValue[i] = 0;
			if (bool) {
				if (this.context.successiveHigh != 0) {
					continue;
				}
				j = component.getDcTableIndex();
			} else {
				this.tableSelector = component.getAcTableIndex();
				j = component.getAcTableIndex();
			}

			if (this.collectingStats) {
				if ((j < 0) || (j >= 4)) {
					this.context.raiseErrorCode(DecodeErrors.INVALID_COMPONENT.getValue(), j);
				}
				if (this.symbolCounts[j] == null) {
					this.symbolCounts[j] = new long[257];
				}

				ArrayUtils4.clearLongRange(this.symbolCounts[j], 0, 257);
			} else {
				// The one-element array lets buildDerivedTable create the table when
				// huffmanTables[j] is still null.
				LookupTables2[] arrayOfHuffmanTables1 = { this.huffmanTables[j] };
				buildDerivedTable(bool, j,
						arrayOfHuffmanTables1);
				this.huffmanTables[j] = arrayOfHuffmanTables1[0];
			}
		}
		this.eobRun = 0;
		this.bufferedSymbols = 0;

		this.pendingBits = 0;this.bitCount = 0;
		// The count starts at the interval, so the first marker comes after that many MCUs.
		this.restartRemaining = this.context.restartInterval;
		this.restartCounter = 0;
	}

	/**
	 * Builds the code and code length of each symbol of a Huffman table (ITU T.81, C.2 and
	 * figures C.1 to C.3) into the one-element array, making its table where it has none.
	 */
	private void buildDerivedTable(boolean isDc, int tableIndex, LookupTables2[] derived) {
		if (tableIndex < 0 || tableIndex >= 4) {
			this.context.raiseErrorCode(DecodeErrors.NO_TABLE.getValue(), tableIndex);
		}
		Rc4State table = isDc ? this.context.dcHuffmanTables[tableIndex] : this.context.acHuffmanTables[tableIndex];
		if (table == null) {
			this.context.raiseErrorCode(DecodeErrors.NO_TABLE.getValue(), tableIndex);
		}
		if (derived[0] == null) {
			derived[0] = new LookupTables2();
		}
		LookupTables2 lookup = derived[0];
		byte[] bits = table.getKey();
		byte[] values = table.getSbox();

		char[] sizes = new char[257];
		int p = 0;
		// bits[1..16] give the number of codes of each length, and sizes lists one length per
		// symbol in order: bits[2]=3 gives 2,2,2.
		for (int length = 1; length <= 16; length++) {
			int count = bits[length] & 0xFF;
			if (p + count > 256) {
				this.context.raiseError(DecodeErrors.BAD_TABLE);
			}
			while (count-- > 0) {
				sizes[p++] = (char) length;
			}
		}
		sizes[p] = 0;
		int last = p;

		// Codes count up within a length, and each step to a longer length doubles the next code:
		// sizes 2,2,2 get codes 0,1,2, and length 3 would start at 6.
		int[] codes = new int[257];
		int code = 0;
		int size = sizes[0];
		p = 0;
		while (sizes[p] != 0) {
			while (sizes[p] == size) {
				codes[p++] = code;
				code++;
			}
			// Reaching 1<<size means this length holds more codes than fit in size bits.
			if (code >= (1 << size)) {
				this.context.raiseError(DecodeErrors.BAD_TABLE);
			}
			code <<= 1;
			size++;
		}

		// Clearing sizes first lets a symbol listed twice show up as an entry that is already
		// nonzero.
		java.util.Arrays.fill(lookup.sizes, (char) 0);
		// DC symbols are size categories, so they are at most 15.
		int maxSymbol = isDc ? 15 : 255;
		for (p = 0; p < last; p++) {
			int symbol = values[p] & 0xFF;
			if (symbol > maxSymbol || lookup.sizes[symbol] != 0) {
				this.context.raiseError(DecodeErrors.BAD_TABLE);
			}
			lookup.codes[symbol] = codes[p];
			lookup.sizes[symbol] = sizes[p];
		}
	}

	/**
	 * Fills the table with the optimal Huffman code for the symbol counts (ITU T.81, K.2), codes
	 * no longer than 16 bits and no code of all 1 bits. The counts are used up.
	 */
	private void generateOptimalTable(Rc4State table, long[] counts) {
		final int maxCodeLength = 32;
		int[] bits = new int[maxCodeLength + 1];
		int[] codeSize = new int[257];
		int[] others = new int[257];
		java.util.Arrays.fill(others, -1);
		// One code point is kept back so that no real symbol gets the code of all 1 bits.
		counts[256] = 1;

		// Each round merges the two live entries with the lowest counts; with <= ties go to the
		// higher index, so among entries with count 1 the reserved entry 256 is taken first.
		while (true) {
			int c1 = -1;
			long least = Long.MAX_VALUE;
			for (int i = 0; i <= 256; i++) {
				if (counts[i] != 0 && counts[i] <= least) {
					least = counts[i];
					c1 = i;
				}
			}
			int c2 = -1;
			least = Long.MAX_VALUE;
			for (int i = 0; i <= 256; i++) {
				if (counts[i] != 0 && counts[i] <= least && i != c1) {
					least = counts[i];
					c2 = i;
				}
			}
			// With no second entry left, the tree is complete.
			if (c2 < 0) {
				break;
			}
			// c2's count moves into c1, and every symbol in either chain (linked through others)
			// gets one bit longer. c2's chain is then appended to the end of c1's chain.
			counts[c1] += counts[c2];
			counts[c2] = 0;
			codeSize[c1]++;
			while (others[c1] >= 0) {
				c1 = others[c1];
				codeSize[c1]++;
			}
			others[c1] = c2;
			codeSize[c2]++;
			while (others[c2] >= 0) {
				c2 = others[c2];
				codeSize[c2]++;
			}
		}

		// bits[n] counts the symbols, including the reserved entry, whose code is n bits long.
		for (int i = 0; i <= 256; i++) {
			if (codeSize[i] != 0) {
				if (codeSize[i] > maxCodeLength) {
					this.context.raiseError(DecodeErrors.BAD_TABLE);
				}
				bits[codeSize[i]]++;
			}
		}

		// Each step replaces two codes of length i with one code of length i-1 and splits a
		// shorter code at j into two of length j+1: two codes at 17 and one at 15 become three at
		// 16.
		for (int i = maxCodeLength; i > 16; i--) {
			while (bits[i] > 0) {
				int j = i - 2;
				while (bits[j] == 0) {
					j--;
				}
				bits[i] -= 2;
				bits[i - 1]++;
				bits[j + 1] += 2;
				bits[j]--;
			}
		}
		int longest = 16;
		while (bits[longest] == 0) {
			longest--;
		}
		// The reserved entry holds one of the longest codes; taking it off that length leaves the
		// all-ones code unused.
		bits[longest]--;

		for (int length = 0; length <= 16; length++) {
			table.getKey()[length] = (byte) bits[length];
		}
		int p = 0;
		// Symbols are listed by code length, then by value; entry 256 is left out because symbol
		// stops at 255.
		for (int length = 1; length <= maxCodeLength; length++) {
			for (int symbol = 0; symbol <= 255; symbol++) {
				if (codeSize[symbol] == length) {
					table.getSbox()[p++] = (byte) symbol;
				}
			}
		}
	}
}
