/*
 * Decodes Huffman-coded blocks from the FrameInfo source, one MCU per decodeBlock call, for a
 * sequential scan. reset must run first: it builds DC and AC tables per scan component, maps each
 * block of the MCU to its tables, and decides which values get stored. decodeBlock works on local
 * copies of the bit position and DC history, passed through one-element arrays as in-out
 * parameters. It commits them only after every block of the MCU decodes. When the restart counter
 * runs out, fillBitBuffer consumes a restart marker and clears the DC history.
 */
package com.spire.pdf.packages;

public class HuffmanDecoder extends BitStreamDecoder {
	/**
	 * Last DC value per component; each decoded DC code is added to it.
	 */
	private ValueHistory history = new ValueHistory(null);
	private DerivedTable[] dcTables = new DerivedTable[4];
	private DerivedTable[] acTables = new DerivedTable[4];
	/**
	 * Per-block table choice for the current MCU, filled by reset. With 10 slots, an MCU can hold
	 * at most 10 blocks.
	 */
	private DerivedTable[] dcLookup = new DerivedTable[10];
	private DerivedTable[] acLookup = new DerivedTable[10];
	private BitState state;
	/**
	 * MCUs left before the next restart marker, reloaded from the restart interval.
	 */
	private int bitsRemaining;
	private boolean[] hasDcValue = new boolean[10];
	private boolean[] hasAcValue = new boolean[10];

	public HuffmanDecoder(FrameInfo frameInfo) {
		source = frameInfo;

		for (int i = 0; i < 4; i++) {
			acTables[i] = null;
			dcTables[i] = null;
		}
	}

	private boolean fillBitBuffer() {
		// Drops the whole bytes still held in the bit buffer before looking for the restart
		// marker.
		source.getInput().skipBytes(state.bitCount / 8);
		state.bitCount = 0;

		if (!source.getInput().readRestartMarker()) {
			return false;
		}

		// A restart clears the DC history of each scan component, so the next DC value is added to
		// 0.
		for (int i = 0, j = 0; i < source.getScanComponentCount(); i++) {
			history.counts[j++] = 0;
		}

		bitsRemaining = source.getRestartInterval();

		// Decoding resumes only when no other marker is waiting; otherwise flushed keeps its
		// value.
		if (source.getUnreadMarker() == 0) {
			flushed = false;
		}

		return true;
	}

	@Override
	public boolean decodeBlock(Block3[] blocks) {
		// With a nonzero interval, the restart is handled before the MCU that follows it. With
		// interval 0, no restart is ever checked.
		if (source.getRestartInterval() != 0 && bitsRemaining == 0) {
			if (!fillBitBuffer()) {
				return false;
			}
		}

		// When flushed is set, no bits are read and the blocks are left untouched, but the counter
		// below still drops.
		if (!flushed) {
			SpanInfo stream = new SpanInfo();
			int[] index = new int[] { 0 };
			int[] bitCount = new int[] { 0 };
			SpanInfo[] stream_ = new SpanInfo[] { stream };

			loadState(state, index, bitCount, stream_);

			int index_ = index[0];
			int bitCount_ = bitCount[0];
			stream = stream_[0];

			// DC updates go to a copy, so a failed MCU leaves the saved history and bit state as
			// they were before the call.
			ValueHistory tempHistory = new ValueHistory(null);
			tempHistory.copyFrom(history);

			for (int i = 0, j = 0; i < source.getBlocksInMcu(); i++, j++) {
				int position = j;
				int[] codeRef = new int[] { 0 };

				stream_[0] = stream;
				index[0] = index_;
				bitCount[0] = bitCount_;

				// 1. 解析DC值
				if (!decodeHuffman(codeRef, stream_, dcLookup[position], index,
						bitCount)) {
					return false;
				}

				int code = codeRef[0];
				stream = stream_[0];
				index_ = index[0];
				bitCount_ = bitCount[0];
				
				// A nonzero code is the number of extra bits to read; ensureBits loads them before
				// takeBits consumes them. Code 0 leaves a value of 0.
				if (code != 0) {
					stream_[0] = stream;
					index[0] = index_;
					bitCount[0] = bitCount_;

					if (!ensureBits(stream_, code, index, bitCount)) {
						return false;
					}

					stream = stream_[0];
					index_ = index[0];
					bitCount_ = bitCount[0];

					code = adjustCode(takeBits(code, index_, bitCount), code);
					bitCount_ = bitCount[0];
				}

				// Adds the decoded value to the component's previous DC, so a previous 100 and a
				// decoded -3 give 97, which becomes both the new history entry and coefficient 0.
				// Blocks without a stored DC still consume their bits.
				if (hasDcValue[position]) {
					int componentId = source.getBlockComponentIndices()[position];
					code += tempHistory.counts[componentId];
					tempHistory.counts[componentId] = code;
					blocks[position].setCoefficient(0, (short) code);
				}

				// 2. 解析AC值
				if (hasAcValue[position]) {
					for (int k = 1; k < 64;) {
						codeRef[0] = code;
						stream_[0] = stream;
						index[0] = index_;
						bitCount[0] = bitCount_;
						
						if (!decodeHuffman(codeRef, stream_, acLookup[position], index,
								bitCount)) {
							return false;
						}
						
						int symbol = codeRef[0];
						stream = stream_[0];
						index_ = index[0];
						bitCount_ = bitCount[0];

						// high nibble: zero run length, low nibble: bit size of the value
						int run = symbol >> 4;
						code = symbol & 15;

						// Skips run zero positions before storing. Symbol 0x23 at k = 1 gives run
						// 2 and 3 bits, so the value lands at k = 3 and the loop moves on to 4.
						// The coefficient index is looked up through BlockUtils.emptyInts.
						if (code != 0) {
							k += run;

							stream_[0] = stream;
							index[0] = index_;
							bitCount[0] = bitCount_;
							
							if (!ensureBits(stream_, code, index, bitCount)) {
								return false;
							}
							
							stream = stream_[0];
							index_ = index[0];
							bitCount_ = bitCount[0];

							code = adjustCode(takeBits(code, index_, bitCount), code);
							bitCount_ = bitCount[0];
							blocks[position].setCoefficient( BlockUtils.emptyInts[k], (short) code);
						} else {
							// Size 0 with run 15 skips 16 positions, counting the k++ below; any
							// other run ends the block early.
							if (run != 15) {
								break;
							} else {
								k += 15;
							}
						}

						k++;
					} // for ACs
				} else {
					// AC codes of unstored blocks are still parsed so the bit position stays in
					// step, but skipBits drops their values.
					for (int k = 1; k < 64;) {
						codeRef[0] = code;
						stream_[0] = stream;
						index[0] = index_;
						bitCount[0] = bitCount_;
						
						if (!decodeHuffman(codeRef, stream_, acLookup[position], index,
								bitCount)) {
							return false;
						}
						
						int symbol = codeRef[0];
						stream = stream_[0];
						index_ = index[0];
						bitCount_ = bitCount[0];

						int run = symbol >> 4;
						code = symbol & 15;

						if (code != 0) {
							k += run;

							stream_[0] = stream;
							index[0] = index_;
							bitCount[0] = bitCount_;
							
							if (!ensureBits(stream_, code, index, bitCount)) {
								return false;
							}
							
							stream = stream_[0];
							index_ = index[0];
							bitCount_ = bitCount[0];

							skipBits(code, bitCount);
							bitCount_ = bitCount[0];
						} else {
							if (run != 15) {
								break;
							} else {
								k += 15;
							}
						}

						k++;
					} // for ACs
				}
			} // for blocks

			// Commits the new bit position and the DC history together, only after all blocks have
			// decoded.
			BitState[] state_ = new BitState[] { state };
			setRange(state_, index_, bitCount_);
			state = state_[0];
			history.copyFrom(tempHistory);
		} // if not flushed

		// Counts every call that returns true, flushed or not.
		bitsRemaining--;
		return true;
	}

	@Override
	public void reset() {
		// Any scan other than spectral range 0..63 with both successive values 0 only triggers a
		// warning, and setup continues.
		if (source.getSpectralStart() != 0 || source.getSpectralEnd() != 63 || source.getSuccessiveHigh() != 0 || source.getSuccessiveLow() != 0) {
			source.warn(DecodeErrors.UNSUPPORTED_SCAN);
		}

		for (int i = 0, j = 0; i < source.getScanComponentCount(); i++, j++) {
			int id = source.getScanComponentIds()[j];
			ComponentInfo component = source.getComponents()[id];
			int dcEntryId = component.getDcTableIndex();
			int acEntryId = component.getAcTableIndex();

			// Passes the existing table in a one-element array so buildTables can update or
			// replace it. Components that share a table index rebuild the same slot.
			DerivedTable[] pDc = new DerivedTable[] { dcTables[dcEntryId] };
			buildTables(true, dcEntryId, pDc);
			dcTables[dcEntryId] = pDc[0];

			DerivedTable[] pAc = new DerivedTable[] { acTables[acEntryId] };
			buildTables(false, acEntryId, pAc);
			acTables[acEntryId] = pAc[0];

			history.counts[j] = 0;
		}

		// Each block maps to a scan component and then to its table indices. A component that
		// isn't needed stores neither DC nor AC, and AC storage also needs a blockSize above 1.
		for (int i = 0, j = 0; i < source.getBlocksInMcu(); i++, j++) {
			int id = source.getBlockComponentIndices()[j];
			ComponentInfo component = source.getComponents()[source.getScanComponentIds()[id]];

			dcLookup[i] = dcTables[component.getDcTableIndex()];
			acLookup[i] = acTables[component.getAcTableIndex()];

			if (component.needed) {
				hasDcValue[i] = true;
				hasAcValue[i] = component.blockSize > 1;
			} else {
				hasAcValue[i] = hasDcValue[i] = false;
			}
		}

		// A fresh bit state at position 0 and a full restart counter start the scan.
		state = new BitState();
		state.bitCount = 0;
		state.position = 0;

		flushed = false;
		bitsRemaining = source.getRestartInterval();
	}

}
