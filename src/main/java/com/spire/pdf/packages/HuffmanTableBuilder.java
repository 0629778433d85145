package com.spire.pdf.packages;

/**
 * Base class for writers which use Huffman encoding to write one or more
 * blocks.
 */
public abstract class HuffmanTableBuilder extends EntropyEncoder {
	public static int defaultLimit = 10;

	/**
	 * Maximum number of bits in a Huffman code.
	 */
	private final static int maxCodeLength = 32;

	/**
	 * The output.
	 */
	private EncodeContext output;

	/**
	 * Create a new writer writing to the given output.
	 * 
	 * @param out
	 *            the output to write to
	 */
	public HuffmanTableBuilder(EncodeContext out) {
		setOutput(out);
	}

	/**
	 * Creates Huffman tables.
	 * 
	 * @return the created Huffman tables
	 */
	public abstract HuffmanTable3[] createTables();

	/**
	 * Writes all blocks in {@code blocks}.
	 * 
	 * @param blocks
	 *            the blocks
	 */
	public abstract void writeBlocks(Block2[] blocks);

	/**
	 * Sets the output.
	 */
	public void setOutput(EncodeContext output) {
		this.output = output;
	}

	public abstract void flushBits();

	/**
	 * Returns the output.
	 * 
	 * @return the output
	 */
	public EncodeContext getOutput() {
		return output;
	}

	public abstract void encodeBlocks(Block2[] blocks);

	public abstract void finishBlock();

	/**
	 * Calculates the Huffman codes for a distribution of 256 symbols.
	 * 
	 * @param frequencies
	 *            an array with frequencies for 256 symbols and one extra symbol
	 * @return the Huffman code table
	 */
	public HuffmanTable3 buildCodeLengths(long[] frequencies) {
		HuffmanTable3 result = new HuffmanTable3();
		byte[] codeLengthCounts = new byte[maxCodeLength + 1];
		int[] codeLengths = new int[257];
		int[] parentSymbol = new int[257];
		int probeIndex;
		int freqIndex;

		// indicates current symbol is unused
		final int UNUSED = -1;

		for (probeIndex = 0; probeIndex < 257; probeIndex++) {
			/* current symbol has no parent (yet) */
			parentSymbol[probeIndex] = UNUSED;
		}

		frequencies[256] = 1; // reserve the extra symbol
		do {
			long leastFreqVal1 = Long.MAX_VALUE;
			long leastFreqVal2 = Long.MAX_VALUE;
			int leastFreqIndex1 = UNUSED, leastFreqIndex2 = UNUSED;

			// find lowest frequency values
			for (freqIndex = 0; freqIndex <= 256; freqIndex++) {
				/* GET SYMBOL AND FREQUENCY OF CURRENT LEAST */
				if ((frequencies[freqIndex] != 0)
						&& (frequencies[freqIndex] <= leastFreqVal1)) {
					leastFreqVal1 = frequencies[freqIndex];
					leastFreqIndex1 = freqIndex;
				}
			}

			for (freqIndex = 0; freqIndex <= 256; freqIndex++) {
				/* GET SYMBOL AND FREQUENCY OF NEXT LEAST */
				if ((frequencies[freqIndex] != 0)
						&& (frequencies[freqIndex] <= leastFreqVal2)) {
					if (freqIndex != leastFreqIndex1) { // not same as current
														// least?
						leastFreqVal2 = frequencies[freqIndex];
						leastFreqIndex2 = freqIndex;
					}
				}
			}

			if (leastFreqIndex2 >= 0) {
				/* FOUND 2 SYMBOLS TO MERGE */

				/* MERGE SYMBOLS BY ADDING FREQUENCY OF LEAST TO NEXT LEAST */
				frequencies[leastFreqIndex1] += frequencies[leastFreqIndex2];

				/* CLEAR FREQUENCY FIELD OF NEXT LEAST TO SHOW IT IS COMBINED */
				frequencies[leastFreqIndex2] = 0;

				/* INCREMENT CODE SIZES OF EACH COMBINED SYMBOL */
				codeLengths[leastFreqIndex1]++;

				/* CODE SIZE ONLY CHANGES FOR OTHER SYMBOLS IN THIS TREE" */
				while (parentSymbol[leastFreqIndex1] >= 0) {
					leastFreqIndex1 = parentSymbol[leastFreqIndex1];
					codeLengths[leastFreqIndex1]++;
				}
				parentSymbol[leastFreqIndex1] = leastFreqIndex2;

				codeLengths[leastFreqIndex2]++; // other symbol in this tree
				while (parentSymbol[leastFreqIndex2] >= 0) {
					leastFreqIndex2 = parentSymbol[leastFreqIndex2];
					codeLengths[leastFreqIndex2]++; // also part of next least
													// symbol's tree
				}
			} else {
				// we are down to one tree
				break;
			}
		} while (true);

		for (probeIndex = 0; probeIndex <= 256; probeIndex++) { // for all
																// symbols
			if (codeLengths[probeIndex] != 0) {
				// Determine how many symbols have each possible code size
				codeLengthCounts[codeLengths[probeIndex]]++;
			}
		}
		int codeSizeIndex = maxCodeLength;
		int pos = maxCodeLength;
		while (codeSizeIndex > 16) {
			/*
			 * if the largest code size is > 16, rearrange the symbols so their
			 * sizes are limited to 16 bits
			 */

			while ((codeLengthCounts[pos] & 0xff) > 0) {
				// Let two symbols at the maximum code size be siblings.

				int b = pos - 2;
				while ((codeLengthCounts[b] & 0xff) == 0) {
					// find the longest shorter length that is present
					b--;
				}

				codeLengthCounts[pos] = (byte) ((codeLengthCounts[pos] & 0xff) - 2);

				// Fill in siblings at b+1.
				codeLengthCounts[pos - 1]++;
				codeLengthCounts[b + 1] = (byte) ((codeLengthCounts[b + 1] & 0xff) + 2);

				// One node at b is split off.
				codeLengthCounts[b]--;
			}
			pos--;
			codeSizeIndex--;
		}

		while ((codeLengthCounts[pos] & 0xff) == 0) { // find the longest
														// used length
			pos--;
		}
		codeLengthCounts[pos]--; // remove the extra symbol's entry
		System.arraycopy(codeLengthCounts, 0, result.getCodeCounts(), 0, result
				.getCodeCounts().length);

		/* BUILD CHARACTER TABLE */
		int k = 0;
		for (int size = 1; size <= maxCodeLength; size++) {
			// for each code size from 1 bit to 32 bits
			for (codeSizeIndex = 0; codeSizeIndex <= 255; codeSizeIndex++) {
				// for each symbol
				if (codeLengths[codeSizeIndex] == size) {
					// with current size (in bits)
					result.getSymbols()[k++] = (byte) codeSizeIndex;
				}
			}
		}

		/* ASSIGN CODES TO SYMBOLS FOR ENCODING */
		result.buildTables();

		return result;
	}

	public abstract void reset();
}
