package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * Huffman encoder for the blocks of a scan, which can also gather symbol
 * frequencies to build optimized tables.
 */
public class ScanHuffmanEncoder extends HuffmanTableBuilder
{
	public ScanHuffmanEncoder(EncodeContext context)
	{
		super(context);
	}

	private int restartCountdown;
	private int restartIndex;
	private final int[] lastDc = new int[BlockConstants.MAX_COMPONENTS];

	private final long[][] acFreqs = new long[BlockConstants.MAX_TABLES][];
	private final HuffmanTable3[] acTables = new HuffmanTable3[BlockConstants.MAX_TABLES];
	private final long[][] dcFreqs = new long[BlockConstants.MAX_TABLES][];
	private final HuffmanTable3[] dcTables = new HuffmanTable3[BlockConstants.MAX_TABLES];

	private void writeRestartMarker(int restartCode)
	{
		getOutput().getBitWriter().flush();
		getOutput().getBitWriter().writeByte((byte) (0xd0 + restartCode));
		ArrayUtils3.clearInts(lastDc, 0, lastDc.length);
	}

	private void encodeBlock(short[] coefficients, int dcPredictor, HuffmanTable3 dcTable, HuffmanTable3 acTable)
	{
		int absBits;

		// Encode DC coefficient as difference from previous DC.
		int dcDiff = coefficients[0] - dcPredictor;

		if (dcDiff < 0)
		{
			absBits = dcDiff - 1;
			dcDiff = -dcDiff;
		}
		else
		{
			absBits = dcDiff;
		}
		// Find bit size of DC difference.
		int dcBits = 0;
		while (dcDiff != 0)
		{
			dcDiff = dcDiff >> 1;
			dcBits++;
		}

		if (dcBits > defaultLimit + 1)
		{
			throw new com.spire.ms.System.Exception(EncodeErrorText.decodeString(""));
		}

		// Emit Huffman code for DC difference bit size.
		getOutput().getBitWriter().writeBits(dcTable.getCodeValues()[dcBits],
				dcTable.getCodeLengths()[dcBits]);

		// Send bit sequence needed to reconstruct the DC difference.
		if (dcBits != 0)
		{
			getOutput().getBitWriter().writeBits(absBits, dcBits);
		}

		// Encode AC coefficients (i = 0 not used).
		int zeroRun = 0;
		for (int i = 1; i < BlockConstants.BLOCK_LENGTH; i++)
		{
			int magnitude = coefficients[ZigZagTable.ZIGZAG[i]];
			if (magnitude == 0)
			{
				zeroRun++;
				continue;
			}
			while (zeroRun > 15)
			{
				// Emit code for zero run.
				getOutput().getBitWriter().writeBits(acTable.getCodeValues()[0xf0],
						acTable.getCodeLengths()[0xf0]);
				zeroRun -= 16;
			}
			if (magnitude < 0)
			{
				absBits = magnitude - 1;
				magnitude = -magnitude;
			}
			else
			{
				absBits = magnitude;
			}
			// Find bit size of AC coefficient.
			int acBits = 1;
			while (true)
			{
				magnitude = magnitude >> 1;
				if (magnitude == 0)
				{
					break;
				}
				acBits++;
			}
			if (acBits > defaultLimit)
			{
				throw new com.spire.ms.System.Exception(ServiceLoaderUtil.decodeString(""));
			}
			// Create AC encoding byte with zero run and bit length.
			int acByte = (zeroRun << 4) + acBits;
			// Emit Huffman code for AC byte.
			getOutput().getBitWriter().writeBits(acTable.getCodeValues()[acByte],
					acTable.getCodeLengths()[acByte]);
			// Send bit sequence needed to reconstruct the AC value.
			getOutput().getBitWriter().writeBits(absBits, acBits);
			// Reset zero run to 0.
			zeroRun = 0;
		}

		// Send end of block if needed.
		if (zeroRun > 0)
		{
			getOutput().getBitWriter().writeBits(acTable.getCodeValues()[0x00],
					acTable.getCodeLengths()[0x00]);
		}
	}

	@Override
	public HuffmanTable3[] createTables()
	{
		List bestTables = new List();
		boolean[] dcUsed = new boolean[BlockConstants.MAX_TABLES];
		boolean[] acUsed = new boolean[BlockConstants.MAX_TABLES];
		BlockGroup blockGroup = getOutput().getBlockGroup();

		for (int i = 0; i < blockGroup.components.length; i++)
		{
			// Get DC and AC table IDs.
			byte dcTest = getOutput().getComponentTable().getRecords()[blockGroup.components[i]].getHighNibble();
			byte acTest = getOutput().getComponentTable().getRecords()[blockGroup.components[i]].getLowNibble();
			if (!dcUsed[dcTest & 0xff])
			{
				// Build custom DC table based on Huffman symbol frequencies.
				HuffmanTable3 table = buildCodeLengths(dcFreqs[dcTest & 0xff]);
				table.setTableIndex((byte) 0);
				table.setClassIndex(dcTest);
				bestTables.addItem(table);
				dcUsed[dcTest & 0xff] = true; // Mark DC table as used.
			}
			if (!acUsed[acTest & 0xff])
			{
				// Build custom AC table based on Huffman symbol frequencies.
				HuffmanTable3 table = buildCodeLengths(acFreqs[acTest & 0xff]);
				table.setClassIndex(acTest);
				table.setTableIndex((byte) 1);
				bestTables.addItem(table);
				acUsed[acTest & 0xff] = true; // Mark AC table as used.
			}
		}
		// Return the optimized Huffman tables.
		return (HuffmanTable3[]) bestTables.toArray(new HuffmanTable3[]{ });
	}

	public void countBlockSymbols(short[] coefficients, int dcPredictor, long[] dcFreq, long[] acFreq)
	{
		int dcDiff = coefficients[0] - dcPredictor;

		if (dcDiff < 0)
		{
			dcDiff = -dcDiff;
		}

		// Find bit size for DC difference.
		int dcBits = 0;
		while (dcDiff != 0)
		{
			dcDiff >>= 1;
			dcBits++;
		}
		dcFreq[dcBits]++; // Update DC difference symbol frequency.

		// Count AC coefficients (i = 0 not used).
		int zeroRun = 0;
		for (int i = 1; i < BlockConstants.BLOCK_LENGTH; i++)
		{
			int acVal = coefficients[ZigZagTable.ZIGZAG[i]];
			if (acVal == 0)
			{
				zeroRun++;
				continue;
			}
			while (zeroRun > 15)
			{
				acFreq[0xf0]++; // Update zero run AC symbol frequency.
				zeroRun -= 16;
			}
			if (acVal < 0)
			{
				acVal = -acVal;
			}
			// Find bit size of AC coefficient.
			int acBits = 1;
			while (true)
			{
				acVal = acVal >> 1;
				if (acVal == 0)
				{
					break;
				}
				acBits++;
			}
			// Update AC coefficient symbol frequency.
			acFreq[(zeroRun << 4) + acBits]++;
			zeroRun = 0; // Reset zero run to 0.
		}

		// Count end of block marker if needed.
		if (zeroRun > 0)
		{
			acFreq[0x00]++; // Update end of block AC symbol frequency.
		}
	}

	@Override
	public void writeBlocks(Block2[] blocks)
	{
		if ((getOutput().getRestartInterval() != 0) && (restartCountdown == 0))
		{
			writeRestartMarker(restartIndex);
		}

		for (int blockIndex = 0, j = 0; blockIndex < getOutput().getBlockCount(); blockIndex++)
		{
			int k = getOutput().getBlockGroup().getMcuComponents()[j];
			PackedNibbleRecord record = getOutput().getComponentTable().getRecords()[k];
			encodeBlock(blocks[j].getCoefficients(), lastDc[record.getHeader() & 0xff], dcTables[record.getHighNibble() & 0xff], acTables[record.getLowNibble() & 0xff]);
			lastDc[record.getHeader() & 0xff] = blocks[j++].getCoefficients()[0];
		}

		if ((getOutput().getRestartInterval() != 0) && (restartCountdown == 0))
		{
			restartCountdown = getOutput().getRestartInterval(); // Reset restart countdown.
			restartIndex++; // Move to next restart index.
			restartIndex &= 7; // Limit index to 0-7 range.
		}
	}

	@Override
	public void flushBits()
	{
		getOutput().getBitWriter().flush();
	}

	@Override
	public void encodeBlocks(Block2[] blocks)
	{
		// Count Huffman symbol frequencies for each block.
		for (int k = 0; k < blocks.length; k++)
		{
			int i = getOutput().getBlockGroup().getMcuComponents()[k];
			countBlockSymbols(blocks[k].getCoefficients(), lastDc[i], dcFreqs[getOutput().getComponentTable().getRecords()[i].getHighNibble()  & 0xff], acFreqs[getOutput().getComponentTable().getRecords()[i].getLowNibble()  & 0xff]);
			lastDc[i] = blocks[k].getCoefficients()[0];
		}
	}

	public void countScanBlocks(Block2[] blocks)
	{
		for (int blockIndex = 0, j = 0; blockIndex < getOutput().getBlockCount(); blockIndex++)
		{
			int k = getOutput().getBlockGroup().getMcuComponents()[j];
			PackedNibbleRecord record = getOutput().getComponentTable().getRecords()[k];
			countBlockSymbols(blocks[j].getCoefficients(),
					lastDc[k], dcFreqs[record.getHighNibble() & 0xff],
					acFreqs[record.getLowNibble() & 0xff]);
			lastDc[k] = blocks[j++].getCoefficients()[0]; // Save last DC value for the component and move to the next block.
		}
	}

	@Override
	public void finishBlock()
	{
		// Allocate missing frequency tables for the group's components and reset their DC predictors.
		BlockGroup group = getOutput().getBlockGroup(); // Reference to current block group.
		for (int i = 0; i < group.components.length; i++)
		{
			if (dcFreqs[getOutput().getComponentTable().getRecords()[group.components[i]].getHighNibble() & 0xff] == null)
			{
				dcFreqs[getOutput().getComponentTable().getRecords()[group.components[i]].getHighNibble() & 0xff] = new long[257];
			}
			if (acFreqs[getOutput().getComponentTable().getRecords()[group.components[i]].getLowNibble() & 0xff] == null)
			{
				acFreqs[getOutput().getComponentTable().getRecords()[group.components[i]].getLowNibble() & 0xff] = new long[257];
			}
			lastDc[group.components[i]] = 0;
		}
	}

	@Override
	public void reset()
	{

		for (int blockIndex = 0, j = 0; blockIndex < getOutput().getBlockCount(); blockIndex++)
		{
			int k = getOutput().getBlockGroup().getMcuComponents()[j]; // Get the current block index.
			PackedNibbleRecord record = getOutput().getComponentTable().getRecords()[k];
			// Associate the registered Huffman tables with the block's DC and AC table IDs.
			for (HuffmanTable3 tableEntry : getOutput().getTableRegistry().getValues())
			{
				// Table index 1 marks an AC table.
				if ((tableEntry.getTableIndex() & 0xff) == 1)
				{
					// Check if the table's ID matches the AC table ID for the block.
					if ((tableEntry.getClassIndex() & 0xff) == (record.getLowNibble() & 0xff))
					{
						acTables[record.getLowNibble() & 0xff] = tableEntry;
					}
				}
				else
				{
					// Check if the table's ID matches the DC table ID for the block.
					if ((tableEntry.getClassIndex() & 0xff) == (record.getHighNibble() & 0xff))
					{
						dcTables[record.getHighNibble() & 0xff] = tableEntry;
					}
				}

			}
			j++; // Increment the block counter to proceed to the next block in the group.
		}

		// Reset all DC predictors to zero.
		ArrayUtils3.clearInts(lastDc, 0, lastDc.length);

		// Initialize the restart countdown if a restart interval is set.
		if (getOutput().getRestartInterval() > 0)
		{
			restartCountdown = getOutput().getRestartInterval();
		}
	}
}
