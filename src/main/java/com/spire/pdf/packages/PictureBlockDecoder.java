/*
 * Decodes coefficient blocks of a frame one row group at a time, in one of three modes set by the
 * constructor and selectDecodeMode. Without block buffers, decodeResidualPass entropy-decodes each
 * MCU into reusable scratch blocks and inverse-transforms them at once. With buffers,
 * fillBlocksAndAdvance decodes MCUs directly into buffered rows, and decodeFirstPass or
 * decodeSecondPass later transforms those rows; the second also predicts zero low-order AC terms
 * from neighbouring DC values. resumeRow and resumeCol hold where a suspended call restarts, and
 * rowLimit stays 0 until initRowRange runs through restartDecode or a finished row.
 */
package com.spire.pdf.packages;

public class PictureBlockDecoder {

	private static final int MAX_DEPTH = 9;

	private static final int MIN_DEPTH = 1;

	private static final int BLOCK_LENGTH = 16;

	private static final int COEF_GROUP = 6;

	private static final int STEP_COUNT = 2;

	private static final int SCALE_LIMIT = 8;

	/**
	 * Scratch slots handed to decodeMcu for one MCU; owned Block3 objects in buffer-less mode,
	 * otherwise pointed at buffer entries by fillBlocksAndAdvance.
	 */
	private Block3[] currentBlocks = new Block3[MAX_DEPTH + 1];

	/**
	 * One block buffer per component, indexed by component; allocated only when useBlockBuffers is
	 * true.
	 */
	private BlockBuffer3<Block3>[] blockBuffers = new BlockBuffer3[MAX_DEPTH + 1];

	private FrameInfo frameInfo;

	/**
	 * True in buffer-less mode, where fillBlocksAndAdvance does nothing but return SUSPEND.
	 */
	private boolean ownsBlocks;

	private DecodeMode decodeMode;

	private BlockBuffer3<Block3>[] outputBuffers;

	/**
	 * MCU rows to decode in the current row group: 1 for multi-component scans, else the vertical
	 * factor, or lastRowHeight on the final row.
	 */
	private int rowLimit;

	/**
	 * Column and row where the next call resumes after decodeMcu returned false.
	 */
	private int resumeCol;

	private int resumeRow;

	/**
	 * Groups of COEF_GROUP ints per component; entries 1 to 5 hold bit counts from getCoefBits and
	 * entry 0 is not written.
	 */
	private int[] coefs;

	/**
	 * Offset into coefs; loadCoefTables advances it by COEF_GROUP for each component it copies.
	 */
	private int coefIndex;

	public PictureBlockDecoder(FrameInfo f, boolean useBlockBuffers)
	{
		frameInfo = f;
		if (useBlockBuffers)
		{
			// Starts at MIN_DEPTH - 1, which is 0, so every component gets a buffer sized by
			// BlockUtils.roundUpToMultiple of its block width and height with its horizontal and
			// vertical factors.
			for (int i = MIN_DEPTH - 1; i < f.getComponentCount(); i++)
			{
				blockBuffers[i] = ExecutionContext.newList(BlockUtils.roundUpToMultiple(f.getComponents()[i].getWidthInBlocks(), f.getComponents()[i].getHorizontalFactor()), BlockUtils.roundUpToMultiple(f.getComponents()[i].heightInBlocks, f.getComponents()[i].getVerticalFactor()));
				blockBuffers[i].initialize(f);
			}

			ownsBlocks = false;
			decodeMode = DecodeMode.FIRST_PASS;
			outputBuffers = blockBuffers;
		} else
		{
			// All ten scratch blocks (MAX_DEPTH + MIN_DEPTH) are created once here and reused for
			// every MCU.
			for (int j = 0; j < MAX_DEPTH + MIN_DEPTH; j++)
			{
				currentBlocks[j] = new Block3();
				// pre-fill every coefficient with a fixed marker value
				for (int k = 0; k < currentBlocks[j].coefficients.length; k++)
					currentBlocks[j].coefficients[k] = (short)-12851;

			}

			ownsBlocks = true;
			decodeMode = DecodeMode.RESIDUAL_PASS;
			outputBuffers = null;
		}
	}

	private void initRowRange()
	{
		// With more than one scan component a row group is a single MCU row.
		if (frameInfo.getScanComponentCount() > MIN_DEPTH)
		{
			rowLimit = MIN_DEPTH;
		} else
		{
			ComponentInfo info = frameInfo.getComponents()[frameInfo.getScanComponentIndices()[0]];
			// Every row but the last uses the full vertical factor; the last uses lastRowHeight.
			if (frameInfo.getInputRow() < frameInfo.getTotalRows() - MIN_DEPTH)
				rowLimit = info.getVerticalFactor();
			else
				rowLimit = info.lastRowHeight;
		}

		resumeCol = 0;
		resumeRow = 0;
	}

	/**
	 * Transforms one block row of every needed component from the buffers, after consuming input
	 * until it is ahead of the output row.
	 */
	private DecodeStatus decodeFirstPass(BlockSource[] coefSource)
	{
		// Consumes while the input scan is behind, or on the same scan not yet past the output
		// row; SUSPEND from consumeInput returns at once so the call can be repeated.
		while (frameInfo.getInputScan() < frameInfo.getOutputScan()
				|| frameInfo.getInputScan() == frameInfo.getOutputScan() && frameInfo.getInputRow() <= frameInfo.getOutputRow())
		{
			DecodeStatus status;
			if ((status = frameInfo.getInputController().consumeInput()) == DecodeStatus.SUSPEND)
				return status;
		}

		int lastRow = frameInfo.getTotalRows() - MIN_DEPTH;
		for (int count = 0, i = 0; count < frameInfo.getNumComponents(); i = ++count)
		{
			ComponentInfo info = frameInfo.getComponents()[i];
			if (!info.needed)
			{
				continue;
			}
			Block3[][] blocks = blockBuffers[i].accessRows(frameInfo.getOutputRow() * info.getVerticalFactor(), info.getVerticalFactor());
			int cdd;
			// The final row holds only the remainder rows: heightInBlocks 10 with factor 4 gives
			// 2, and a remainder of 0 means a full 4.
			if (frameInfo.getOutputRow() < lastRow)
			{
				cdd = info.getVerticalFactor();
			} else
			{
				int cd = info.heightInBlocks % info.getVerticalFactor();
				if (cd == 0)
				{
					cdd = info.getVerticalFactor();
				} else
				{
					cdd = cd;
				}
			}

			int rowCount = cdd;
			int ycd1 = 0;

			int idx1 = 0;
			int rowIndex = 0;
			while (true)
			{
				if (rowIndex >= rowCount)
					break;
				int idx2 = 0;
				int xcd1 = 0;

				int xcd2 = 0;
				while (idx2 < info.getWidthInBlocks())
				{
					// Each block is written at offset ycd1, xcd1, both stepping by blockSize per
					// block row and column.
					frameInfo.getInverseTransform().transformBlock(info.getIndex(), blocks[idx1][xcd2].coefficients, coefSource[i],
					ycd1, xcd1);

					idx2++;
					xcd1 += info.blockSize;
					xcd2++;
				}

				idx1++;
				ycd1 += info.blockSize;
				rowIndex++;
			}
		}

		// CONTINUE is returned until outputRow reaches getTotalRows.
		frameInfo.setOutputRow(frameInfo.getOutputRow() + MIN_DEPTH);
		return frameInfo.getOutputRow() < frameInfo.getTotalRows() ? DecodeStatus.CONTINUE : DecodeStatus.FINISHED;
	}

	private DecodeStatus decodeSecondPass(BlockSource[] coefSource)
	{
		// Stops once input is finished or its scan is past the output scan; on the same scan it
		// also stops when input is more than one row ahead when getScanStart is 0, or any row
		// ahead otherwise.
		while (frameInfo.getInputScan() <= frameInfo.getOutputScan()
				&& !frameInfo.getInputController().isInputFinished())
		{
			if (frameInfo.getInputScan() == frameInfo.getOutputScan())
			{
				int delta = frameInfo.getScanStart() == 0 ? MIN_DEPTH : 0;
				if (frameInfo.getInputRow() > delta + frameInfo.getOutputRow())
					break;
			}

			DecodeStatus status;
			if ((status = frameInfo.getInputController().consumeInput()) == DecodeStatus.SUSPEND)
				return status;
		}

		int lastRow = frameInfo.getTotalRows() - MIN_DEPTH;

		for (int i = 0; i < frameInfo.getNumComponents(); ++i)
		{
			ComponentInfo info = frameInfo.getComponents()[i];
			if (!info.needed)
			{
				continue;
			}
			int accessCount;
			boolean lastBlockRows;
			int rowCount;
			// A non-final row fetches twice its vertical factor so a row below exists; the final
			// row has none and uses the remainder rows, as in decodeFirstPass.
			if (frameInfo.getOutputRow() < lastRow)
			{
				rowCount = info.getVerticalFactor();
				accessCount = rowCount * STEP_COUNT;
				lastBlockRows = false;
			} else
			{
				rowCount = info.heightInBlocks % info.getVerticalFactor();
				if (rowCount == 0)
					rowCount = info.getVerticalFactor();
				lastBlockRows = true;
				accessCount = rowCount;
			}

			int firstRowOffset;
			boolean firstBlockRows;
			Block3[][] rows;

			// After row 0, one extra group of verticalFactor rows above is fetched for prev, and
			// firstRowOffset skips past it.
			if (frameInfo.getOutputRow() > 0)
			{
				int rowsToAccess = info.getVerticalFactor() + accessCount;
				rows = blockBuffers[i].accessRows((frameInfo.getOutputRow() - MIN_DEPTH) * info.getVerticalFactor(), rowsToAccess);
				firstRowOffset = info.getVerticalFactor();
				firstBlockRows = false;
			} else
			{
				rows = blockBuffers[i].accessRows(0, accessCount);
				firstRowOffset = 0;
				firstBlockRows = true;
			}

			int coefBase = i * COEF_GROUP;

			// quantizer steps of the DC term and of the five low-order AC terms (natural order)
			short q00 = info.quantTable.values[0];
			short q01 = info.quantTable.values[1];
			short q10 = info.quantTable.values[8];
			short q20 = info.quantTable.values[16];
			short q11 = info.quantTable.values[9];
			short q02 = info.quantTable.values[2];

			int outputIndex = i;
			for (int blockRow = 0; blockRow < rowCount; blockRow++)
			{
				int cur = firstRowOffset + blockRow;
				int prev;
				// At the top and bottom edges the missing neighbour row is the current row, so
				// differences against it are zero.
				if (firstBlockRows && blockRow == 0)
					prev = cur;
				else
					prev = cur - 1;

				int next;
				if (lastBlockRows && blockRow == rowCount - 1)
					next = cur;
				else
					next = cur + 1;

				short prevDc = rows[prev][0].get(0);
				short curDc = rows[cur][0].get(0);
				short nextDc = rows[next][0].get(0);

				int outputCol = 0;
				int lastCol = info.getWidthInBlocks() - 1;

				// DC values of the left and right neighbours in the previous, current and next block rows
				short nextLeftDc = nextDc;
				short curLeftDc = curDc;
				short prevLeftDc = prevDc;
				short prevRightDc = prevDc;
				short curRightDc = curDc;
				short nextRightDc = nextDc;

				for (int col = 0; col <= lastCol; col++)
				{
					Block3 curBlock = new Block3();
					System.arraycopy(rows[cur][0].coefficients, 0, curBlock.coefficients, 0,
					curBlock.coefficients.length * BLOCK_LENGTH);
					if (col < lastCol)
					{
						prevRightDc = rows[prev][1].get(0);
						curRightDc = rows[cur][1].get(0);
						nextRightDc = rows[next][1].get(0);
					}

					// A bit count of 0 turns the prediction off, and a coefficient that is already
					// nonzero is kept.
					int bits = coefs[coefIndex + coefBase + 1];
					if (bits != 0 && curBlock.get(1) == 0)
					{
						// Rounds num / (q01 * 256) to nearest with ties away from zero: q00 = 2,
						// q01 = 4 and DCs 10 and 0 give num 720 and pred (720 + 512) / 1024 = 1; a
						// positive bit count caps the size at 2^bits - 1.
						int num = q00 * 36 * (curLeftDc - curRightDc);
						int pred;
						if (num >= 0)
						{
							pred = (num + (q01 << 7)) / (q01 << 8);
							if (bits > 0 && pred >= 1 << bits)
								pred = (1 << bits) - 1;
						} else
						{
							// The negative case rounds the magnitude the same way and caps it
							// before restoring the sign.
							pred = ((q01 << 7) - num) / (q01 << 8);
							if (bits > 0 && pred >= 1 << bits)
								pred = (1 << bits) - 1;
							pred = -pred;
						}

						curBlock.set(1, (short)pred);
					}

					bits = coefs[coefIndex + coefBase + 2];
					if (bits != 0 && curBlock.get(8) == 0)
					{
						// Vertical first difference of the DCs above and below, same rounding and
						// cap.
						int num = q00 * 36 * (prevDc - nextDc);
						int pred;
						if (num >= 0)
						{
							pred = (num + (q10 << 7)) / (q10 << 8);
							if (bits > 0 && pred >= 1 << bits)
								pred = (1 << bits) - 1;
						} else
						{
							pred = ((q10 << 7) - num) / (q10 << 8);
							if (bits > 0 && pred >= 1 << bits)
								pred = (1 << bits) - 1;
							pred = -pred;
						}

						curBlock.set(8, (short)pred);
					}

					bits = coefs[coefIndex + coefBase + 3];
					if (bits != 0 && curBlock.get(16) == 0)
					{
						// Vertical second difference prev + next - 2 * cur, weighted by 9.
						int num = q00 * 9 * (prevDc + nextDc - curDc * 2);
						int pred;
						if (num >= 0)
						{
							pred = (num + (q20 << 7)) / (q20 << 8);
							if (bits > 0 && pred >= 1 << bits)
								pred = (1 << bits) - 1;
						} else
						{
							pred = ((q20 << 7) - num) / (q20 << 8);
							if (bits > 0 && pred >= 1 << bits)
								pred = (1 << bits) - 1;
							pred = -pred;
						}

						curBlock.set(16, (short)pred);
					}

					bits = coefs[coefIndex + coefBase + 4];
					if (bits != 0 && curBlock.get(9) == 0)
					{
						// Diagonal term from the four corner DCs, weighted by 5.
						int num = q00 * 5 * (prevLeftDc - prevRightDc - nextLeftDc + nextRightDc);
						int pred;
						if (num >= 0)
						{
							pred = (num + (q11 << 7)) / (q11 << 8);
							if (bits > 0 && pred >= 1 << bits)
								pred = (1 << bits) - 1;
						} else
						{
							pred = ((q11 << 7) - num) / (q11 << 8);
							if (bits > 0 && pred >= 1 << bits)
								pred = (1 << bits) - 1;
							pred = -pred;
						}

						curBlock.set(9, (short)pred);
					}

					bits = coefs[coefIndex + coefBase + 5];
					if (bits != 0 && curBlock.get(2) == 0)
					{
						// Horizontal second difference left + right - 2 * cur.
						int num = q00 * 9 * (curLeftDc + curRightDc - curDc * 2);
						int pred;
						if (num >= 0)
						{
							pred = (num + (q02 << 7)) / (q02 << 8);
							if (bits > 0 && pred >= 1 << bits)
								pred = (1 << bits) - 1;
						} else
						{
							pred = ((q02 << 7) - num) / (q02 << 8);
							if (bits > 0 && pred >= 1 << bits)
								pred = (1 << bits) - 1;
							pred = -pred;
						}

						curBlock.set(2, (short)pred);
					}

					// The predicted copy is transformed, so the buffered block keeps its decoded
					// coefficients.
					frameInfo.getInverseTransform().transformBlock(info.getIndex(), curBlock.coefficients, coefSource[outputIndex], 0,
					outputCol);

					outputCol += info.blockSize;
					// Shifts the DC window one column: current values become left, right values
					// become current.
					nextLeftDc = nextDc;
					curLeftDc = curDc;
					prevLeftDc = prevDc;
					next++;
					prev++;
					cur++;
					prevDc = prevRightDc;
					nextDc = nextRightDc;
					curDc = curRightDc;
				}

				outputIndex = info.blockSize + outputIndex;
			}
		}

		frameInfo.setOutputRow(frameInfo.getInputRow() + MIN_DEPTH);
		return frameInfo.getOutputRow() < frameInfo.getTotalRows() ? DecodeStatus.CONTINUE : DecodeStatus.FINISHED;

	}

	private DecodeStatus decodeResidualPass(BlockSource[] main)
	{
		int lastMcuCol = frameInfo.getMcusPerRow() - MIN_DEPTH;
		int lastRow = frameInfo.getTotalRows() - MIN_DEPTH;

		int row = resumeRow;
		do
		{
			if (row >= rowLimit)
				break;
			int col = resumeCol;

			while (true)
			{
				if (col > lastMcuCol)
				{
					resumeCol = 0;
					break;
				}

				int count = 0;

				int blockIndex = 0;
				// Zeroes the first getBlocksInMcu scratch blocks so no coefficients carry over
				// from the previous MCU.
				while (count < frameInfo.getBlocksInMcu())
				{
					ArrayBase2.clearRange(ArrayBase2.asVector(currentBlocks[blockIndex].coefficients), 0,
					currentBlocks[blockIndex].coefficients.length);

					blockIndex++;
					count = blockIndex;
				}

				// The row and column are saved so the same MCU is decoded again on the next call,
				// with the zeroing above repeated.
				if (!frameInfo.getEntropyDecoder().decodeMcu(currentBlocks))
				{
					resumeRow = row;
					resumeCol = col;
					return DecodeStatus.SUSPEND;
				}

				blockIndex = 0;

				for (int ci = 0; ci < frameInfo.getScanComponentCount(); ci++)
				{
					ComponentInfo info = frameInfo.getComponents()[frameInfo.getScanComponentIndices()[ci]];
					if (!info.needed)
					{
						blockIndex += info.mcuBlocks;
						continue;
					}

					// The last MCU column uses lastColumnWidth blocks, the others mcuWidth.
					int rows = col < lastMcuCol ? info.mcuWidth : info.lastColumnWidth;
					for (int xcd = 0, ycd = row * info.blockSize, i = 0; i < info.mcuHeight; i++)
					{
						// On the final row, block rows at or past lastRowHeight are not
						// transformed, but blockIndex still moves past them.
						if (frameInfo.getInputRow() < lastRow || row + xcd < info.lastRowHeight)
						{
							int s2 = col * info.mcuSampleWidth;

							int ii = 0;
							for (int j = 0; ii < rows; s2 += info.blockSize)
							{
								frameInfo.getInverseTransform().transformBlock(info.getIndex(), currentBlocks[blockIndex + j].coefficients, main[info.getIndex()], ycd, s2);

								++ii;
								j++;
							}
						}

						blockIndex += info.mcuWidth;
						xcd++;
						ycd += info.blockSize;
					}

				}

				col++;
			}

			row++;
		} while (true);

		// Input and output rows advance together; after the last row finishInputPass is called.
		frameInfo.setOutputRow(frameInfo.getOutputRow() + MIN_DEPTH);
		frameInfo.setInputRow(frameInfo.getInputRow() + MIN_DEPTH);
		if (frameInfo.getInputRow() < frameInfo.getTotalRows())
		{
			initRowRange();
			return DecodeStatus.CONTINUE;
		} else
		{
			frameInfo.getInputController().finishInputPass();
			return DecodeStatus.FINISHED;
		}
	}

	private boolean loadCoefTables()
	{
		// Returns true only for progressive frames where every component passes the checks below
		// and at least one bit count in entries 1 to 5 is nonzero.
		if (!frameInfo.isProgressive() || frameInfo.getCoefBits() == null)
			return false;

		// Allocated on the first call and reused later.
		if (coefs == null)
		{
			coefs = new int[frameInfo.getNumComponents() * COEF_GROUP];
			coefIndex = 0;
		}

		int component = 0;

		boolean smoothingUseful;
		for (smoothingUseful = false; component < frameInfo.getNumComponents(); component++)
		{
			QuantTable quantTable = frameInfo.getComponents()[component].quantTable;

			// Entries 1, 8, 16, 9 and 2 are divisors in decodeSecondPass, so a zero in any
			// component turns smoothing off for all.
			if (quantTable == null || quantTable.values[0] == 0
					|| quantTable.values[1] == 0 || quantTable.values[8] == 0
					|| quantTable.values[16] == 0 || quantTable.values[9] == 0
					|| quantTable.values[2] == 0 || frameInfo.getCoefBits()[component][0] < 0)
			{
				smoothingUseful = false;
				break;
			}

			for (int k = MIN_DEPTH; k <= 5; k++)
			{
				coefs[coefIndex + k] = frameInfo.getCoefBits()[component][k];
				if (frameInfo.getCoefBits()[component][k] != 0)
					smoothingUseful = true;
			}

			coefIndex += COEF_GROUP;
		}

		return smoothingUseful;
	}

	public void selectDecodeMode()
	{
		// Only buffered decoders change mode; the buffer-less one keeps RESIDUAL_PASS, and the
		// output row is reset either way.
		if (outputBuffers != null)
		{
			if (frameInfo.isSmoothingEnabled() && loadCoefTables())
				decodeMode = DecodeMode.SECOND_PASS;
			else
				decodeMode = DecodeMode.FIRST_PASS;

		}

		frameInfo.setOutputRow(0);
	}

	public void restartDecode()
	{
		// Rewinds input to row 0 and sets rowLimit for it.
		frameInfo.setInputRow(0);
		initRowRange();
	}

	public BlockBuffer3<Block3>[] getOutputBuffers()
	{
		return outputBuffers;
	}

	public DecodeStatus fillBlocksAndAdvance()
	{
		// In buffered mode, points the scratch slots at buffered blocks so decodeMcu writes
		// straight into the buffers.
		if (!ownsBlocks)
		{
			// Holds the current row group for up to four scan components.
			Block3[][][] blocksArr = new Block3[4][][];

			int n1 = 0;

			int n2 = 0;

			while (n1 < frameInfo.getScanComponentCount())
			{
				ComponentInfo componentInfo = frameInfo.getComponents()[frameInfo.getScanComponentIndices()[n2]];
				Block3[][] blocksToAdd = blockBuffers[componentInfo.getIndex()].accessRows(frameInfo.getInputRow() * componentInfo.getVerticalFactor(), componentInfo.getVerticalFactor());

				blocksArr[n2] = blocksToAdd;

				n2++;
				n1 = n2;
			}
			int rowNumber = resumeRow;
			while (rowNumber < rowLimit)
			{
				int colNumber = resumeCol;
				while (colNumber < frameInfo.getMcusPerRow())
				{
					n1 = 0;
					n2 = 0;
					int n3 = 0;
					while (n1 < frameInfo.getScanComponentCount())
					{
						ComponentInfo component = frameInfo.getComponents()[frameInfo.getScanComponentIndices()[n2]];

						int n4 = colNumber * component.mcuWidth;

						int n7 = 0;

						int n8 = rowNumber;
						while (n7 < component.mcuHeight)
						{
							int n5 = 0;
							while (n5 < component.mcuWidth)
							{
								// Slots are filled component by component and row by row within
								// the MCU, the order in which decodeResidualPass reads them.
								currentBlocks[n3] = blocksArr[n2][n8][n4 + n5];

								n5++;
								n3++;
							}

							n7++;
							n8++;
						}

						n2++;
						n1 = n2;
					}

					// On SUSPEND the position is saved and the slots are pointed at the same
					// blocks on the next call.
					if (!frameInfo.getEntropyDecoder().decodeMcu(currentBlocks))
					{
						resumeRow = rowNumber;
						resumeCol = colNumber;
						return DecodeStatus.SUSPEND;
					}

					colNumber++;
				}

				rowNumber++;
				resumeCol = 0;
			}

			frameInfo.setInputRow(frameInfo.getInputRow() + 1);
			if (frameInfo.getInputRow() < frameInfo.getTotalRows())
			{
				initRowRange();
				return DecodeStatus.CONTINUE;
			} else
			{
				frameInfo.getInputController().finishInputPass();
				return DecodeStatus.FINISHED;
			}
		}
		// Buffer-less decoders decode nothing here and report SUSPEND.
		return DecodeStatus.SUSPEND;
	}

	public DecodeStatus decode(BlockSource[] coefSource)
	{
		DecodeStatus resultState;
		// An unknown mode raises INVALID_STATE and, if that returns, gives null.
		switch (decodeMode)
		{
		case FIRST_PASS:
			resultState = decodeFirstPass(coefSource);
			break;
		case SECOND_PASS:
			resultState = decodeSecondPass(coefSource);
			break;
		case RESIDUAL_PASS:
			resultState = decodeResidualPass(coefSource);
			break;
		default:
			frameInfo.raiseError(DecodeErrors.INVALID_STATE);
			resultState = null;
		}

		return resultState;
	}
}
