/*
 * Reads, builds and writes JPEG Huffman tables. readTables parses the body of a table segment
 * entry by entry (a type byte, 16 code counts and then the symbols), and writeTables emits the
 * 0xFFC4 marker, the length and the entries. buildTables derives, in order, the code length of
 * each symbol, the canonical codes, the per-length offsets, the per-symbol code and length arrays,
 * and an 8-bit fast lookup; each step reads arrays that the previous step filled, so this order
 * has to stay. The getters and setters hand out and store the arrays themselves rather than
 * copies.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class HuffmanTable3
{
	public byte typeByte;
	private byte[] symbols = new byte[256];
	private byte[] symbolLengths;
	/**
	 * Both arrays are indexed by symbol value, holding the canonical code and its bit length.
	 */
	private int[] codeValues = new int[256];
	private int[] codeLengths = new int[256];
	private int[] codeStarts;
	private short[] lookupShorts;
	private int[] valueOffsets;
	/**
	 * Index 1 to 16 holds the number of codes of that bit length; index 0 is not read.
	 */
	private byte[] codeCounts = new byte[17];
	private boolean optimized;
	private int[] maxCodes;
	private byte lastSymbol;

	/**
	 * Both arrays are indexed by the next 8 bits, holding the code length and the symbol for each
	 * code of up to 8 bits; slots that no such code covers stay 0.
	 */
	private int[] fastLookup = new int[256];
	private int[] fastValues = new int[256];

	public HuffmanTable3()
	{
	}

	/** A table of the given number (low nibble of typeByte) and class (high nibble: 0 DC, 1 AC). */
	public HuffmanTable3(byte number, byte tableClass, byte[] codeCounts, byte[] symbols)
	{
		this.setClassIndex(number);
		this.setTableIndex(tableClass);
		this.codeCounts = codeCounts;
		this.symbols = symbols;
		this.buildTables();
	}
	public HuffmanTable3(byte[] codeCounts, byte[] symbols)
		{
			this.codeCounts = codeCounts;
			this.symbols = symbols;
	}
	private void buildOffsets()
	{
		final int CODE_RANGE = 17;
		final int BYTE_MAX = 16;
		
		this.lookupShorts = new short[CODE_RANGE+1];
		this.valueOffsets = new int[CODE_RANGE+1];
		this.maxCodes = new int[CODE_RANGE+1];
		int codeLenTotal = 0;
		for(int codeLength = 1; codeLength <= BYTE_MAX; ++codeLength)
		{
			if((this.codeCounts[codeLength] & 0xFF) != 0)
			{
				// For each length in use, maxCodes keeps the first symbol index minus the first
				// code of that length, and valueOffsets keeps the largest code of that length; for
				// example, three codes of length 2 give 0 and 2. Unused lengths get -1, and index
				// 17 gets Integer.MAX_VALUE as a stop value.
				this.maxCodes[codeLength] = codeLenTotal - this.codeStarts[codeLenTotal];
				codeLenTotal += (this.codeCounts[codeLength] & 0xFF);
				this.valueOffsets[codeLength] = this.codeStarts[codeLenTotal - 1];
			}
			else this.valueOffsets[codeLength] = -1;
		}

		this.valueOffsets[CODE_RANGE] = Integer.MAX_VALUE;
	}
	
	/**
	 * Lists each symbol's code length in order; for example, two codes of length 2 and one of
	 * length 3 give 2, 2, 3 followed by a 0 terminator, and lastSymbol becomes 3.
	 */
	private void buildSymbolLengths()
	{
		final int CODE_LIMIT = 16;

		this.symbolLengths = new byte[257];
		byte symbLenIdx = 0;
		byte codeLength = 1;
		while ((codeLength & 0xFF) <= CODE_LIMIT)
		{
			int i = 1;
			while (i <= (this.codeCounts[codeLength & 0xFF] & 0xFF))
			{
				this.symbolLengths[symbLenIdx & 0xFF] = codeLength;
				++i;
				++symbLenIdx;
			}

			codeLength = (byte)(codeLength + 1);
		}

		this.symbolLengths[symbLenIdx & 0xFF] = 0;
		this.lastSymbol = symbLenIdx;
	}

	/**
	 * Re-indexes the code and its length by the symbol byte, so both can be looked up by symbol
	 * value.
	 */
	private void buildCodeTables()
	{
		this.codeValues = new int[257];
		this.codeLengths = new int[257];
		int i = 0;

		while (i < (this.lastSymbol & 0xFF))
		{
			int idx = this.symbols[i] & 0xFF;
			this.codeValues[idx] = this.codeStarts[i];
			this.codeLengths[idx] = this.symbolLengths[i] & 0xFF;
			i++;
		}
	}

	private void buildFastLookup()
	{
		final int FAST_LOOKUP_BITS = 8;

		int currentSymbol = 0;
		ArrayUtils3.clearInts(this.getFastLookup(),0, this.getFastLookup().length);

		for (int length = 1; length <= FAST_LOOKUP_BITS; ++length)
			for (int codeIter = 1; codeIter <= (this.codeCounts[length] & 0xFF); ++codeIter, ++currentSymbol)
			{
				// A code of length L is left-aligned in 8 bits and fills 2^(8-L) consecutive
				// slots; for example, code 01 of length 2 fills slots 64 to 127.
				int code = this.codeStarts[currentSymbol] << FAST_LOOKUP_BITS - length;
				    for (int end = 1 << FAST_LOOKUP_BITS - length; end > 0; --end)
				    {
					    this.fastLookup[code] = (short)length;
					    this.fastValues[code] = this.symbols[currentSymbol] & 0xFF;
					    ++code;
				    }
			}
	}

	public static HuffmanTable3[] readTables(ByteStreamReader contentReader)
	{
		final int MARKER_LENGTH = 2;
		final int MAX_CODES = 16;
		
		List tables = new List();
		int markerConsumed = MARKER_LENGTH;
		int[] outBlockLength = new int[]{0};
        // The 2-byte segment length counts itself, so parsing continues until the consumed count,
        // which starts at 2, reaches it.
        contentReader.readShort(outBlockLength);
        int blockLength = outBlockLength[0];
        while (markerConsumed < blockLength)
		{
			HuffmanTable3 table = new HuffmanTable3();
			int codeSum = 0;
			int[] outTypeByte = new int[]{0};
            contentReader.readUnsignedByte(outTypeByte);
            markerConsumed += 1;
			table.typeByte = (byte)(outTypeByte[0]);
			int codeSpace = 1;
			for (int codeLength = 1; codeLength <= MAX_CODES; ++codeLength)
			{
				int[] outCodeCount = new int[]{0};
				contentReader.readUnsignedByte(outCodeCount);
				table.codeCounts[codeLength] = (byte)(outCodeCount[0]);
				int count = table.codeCounts[codeLength] & 0xFF;
				// codeSpace is the number of free codes at the current length: it doubles at each
				// length and drops by each count, so an over-full table such as three codes of
				// length 1 is rejected.
				codeSpace <<= 1;
				if (count > codeSpace)
				{
					throw new IllegalArgumentException("Invalid Huffman table");
				}
				codeSpace -= count;
				codeSum += count;
			}
			// A table holds at most 256 symbols, the size of the freshly allocated symbols array.
			if (codeSum > table.symbols.length)
			{
				throw new IllegalArgumentException("Invalid Huffman table");
			}

			markerConsumed += MAX_CODES;
			for (int symbolIdx = 0; symbolIdx < codeSum; ++symbolIdx)
			{
				int[] outSymbol = new int[]{0};
				contentReader.readUnsignedByte(outSymbol);
				table.symbols[symbolIdx] = (byte)(outSymbol[0]);
			}

			markerConsumed += codeSum;
			table.buildTables();
			tables.addItem(table);
		}

		return (HuffmanTable3[])tables.toArray(new HuffmanTable3[0]);
	}

	/**
	 * Assigns consecutive codes within a length and doubles the next code at each length step; for
	 * example, lengths 2, 2, 3 give 0, 1 and then 4. It relies on the 0 terminator that
	 * buildSymbolLengths writes in order to stop.
	 */
	private void buildCodeStarts()
	{
		this.codeStarts = new int[257];
		byte codeLength = this.symbolLengths[0];
		for (int codeID = 0, k = 0; this.symbolLengths[k] != 0; ){
			for (; this.symbolLengths[k] == codeLength; ++codeID, ++k)
				this.codeStarts[k] = codeID;
			codeID <<= 1;
			++codeLength;
		}
	}

	public static void writeTables(ShortWritingStream stream, HuffmanTable3[] table)
	{
		// All tables are buffered first because the length written after the marker must be known
		// before the bodies; it covers the body plus its own 2 bytes and is kept to 16 bits.
		ByteArrayStream streamHelper = new ByteArrayStream();
		final int MARKER_HIGH = 0xFF, MARKER_LOW = 0xC4;

		stream.writeByte((byte)MARKER_HIGH);
		stream.writeByte((byte)MARKER_LOW);
		int tableCount = table.length;

		for (int tableID = 0, k=0; tableID < tableCount; ++k)
		{
			HuffmanTable3 tbl = table[k];
			streamHelper.writeByte(tbl.typeByte);
			int codeIdx = 1;
			int codes = 0;
			while (codeIdx <= 16)
			{
				streamHelper.writeByte(tbl.codeCounts[codeIdx]);
				codes += (tbl.codeCounts[codeIdx++] & 0xFF);
			}

			int symbolIdx = 0;
			while (symbolIdx < codes)
				streamHelper.writeByte(tbl.symbols[symbolIdx++]);

			++tableID;
			tbl.optimized = true;
		}

        stream.writeShort((int)(streamHelper.getSize() + 2L & 0xFFFFL));
		stream.writeBytes(streamHelper.toByteArray());
	}

	public byte getClassIndex()
	{
		return (byte)((this.typeByte & 0xFF) & 0xF);
	}

	public void setCodeLengths(int[] codeLengths)
	{
		this.codeLengths = codeLengths;
	}

	public short[] getLookupShorts()
	{
		return lookupShorts;
	}

	public void setValueOffsets(int[] valueOffsets)
	{
		this.valueOffsets = valueOffsets;
	}

	public int[] getFastLookup()
	{
		return fastLookup;
	}

	public int[] getValueOffsets()
	{
		return valueOffsets;
	}

	public void setSymbolLengths(byte[] symbolLengths)
	{
		this.symbolLengths = symbolLengths;
	}

	public byte[] getSymbolLengths()
	{
		return symbolLengths;
	}

	public void setCodeCounts(byte[] codeCounts)
	{
		this.codeCounts = codeCounts;
	}

	public void setFastLookup(int[] fastLookup)
	{
		this.fastLookup = fastLookup;
	}

	public void setSymbols(byte[] symbols)
	{
		this.symbols = symbols;
	}

	public void setCodeStarts(int[] codeStarts)
	{
		this.codeStarts = codeStarts;
	}

	public void setFastValues(int[] fastValues)
	{
		this.fastValues = fastValues;
	}

	public void setLastSymbol(byte lastSymbol)
	{
		this.lastSymbol = lastSymbol;
	}

	public void setMaxCodes(int[] maxCodes)
	{
		this.maxCodes = maxCodes;
	}

	public byte[] getSymbols()
	{
		return symbols;
	}

	public byte getLastSymbol()
	{
		return lastSymbol;
	}

	public int[] getCodeValues()
	{
		return codeValues;
	}

	public void setClassIndex(byte value)
	{
		// Clears the low nibble and ORs in the value, so it expects a value from 0 to 15.
		this.typeByte = (byte)(((this.typeByte & 0xFF) & 0xF0) | (value & 0xFF));
	}

	public void buildTables()
	{
		// codeCounts and symbols must already be set; the two-array constructor does not call this
		// method.
		this.buildSymbolLengths();
		this.buildCodeStarts();
		this.buildOffsets();
		this.buildCodeTables();
		this.buildFastLookup();
	}

	public void setLookupShorts (short[] lookupShorts)
	{
		this.lookupShorts = lookupShorts;
	}

	public void setCodeValues(int[] codeValues)
	{
		this.codeValues = codeValues;
	}

	public void setOptimized(boolean optimized)
	{
		this.optimized = optimized;
	}

	public void setTableIndex(byte value)
	{
		// ORs the value into the high nibble without clearing it, so it is meant for a typeByte
		// whose high nibble is still 0, as in the four-argument constructor.
		this.typeByte = (byte)((this.typeByte & 0xFF) | ((value & 0xFF) << 4));
	}

	public int[] getFastValues()
	{
		return fastValues;
	}

	public byte getTableIndex()
	{
		return (byte)((this.typeByte & 0xFF) >> 4);
	}

	public boolean isOptimized()
	{
		return optimized;
	}

	public byte[] getCodeCounts()
	{
		return codeCounts;
	}

	public int[] getMaxCodes()
	{
		return maxCodes;
	}

	public int[] getCodeLengths()
	{
		return codeLengths;
	}

	public int[] getCodeStarts()
	{
		return codeStarts;
	}
}
