/*
 * Converts between a packed row of bytes and an array of PackedShortArray blocks, each holding a
 * few short samples of a fixed bit width. One constructor reads blocks from existing bytes; the
 * other splits samples into blocks and writes them into a new row.
 */
package com.spire.pdf.packages;

public class CodeBlockArray {
	private byte[] rowBytes;
	private PackedShortArray[] blocks;
	public CodeBlockArray(byte[] rowBuf, int count, byte bitCount, byte entryCount)
	    throws Exception{
		if (rowBuf == null)
		{
			throw new NullPointerException("row");
		}
		if (rowBuf.length == 0)
		{
			throw new IllegalArgumentException(ArgStringCipher.decodeString(""));
		}
		if (count <= 0)
		{
			throw new IllegalArgumentException(ArgTextDecoder.decodeText(""));
		}
		// The bit width must be 1 to 16 and the block size 1 to 5, both read as unsigned bytes.
		if ((bitCount & 0xFF) <= 0 || (bitCount & 0xFF) > 16)
		{
			throw new IllegalArgumentException(ArgStringCipher.decodeString(""));
		}
		if ((entryCount & 0xFF) <= 0 || (entryCount & 0xFF) > 5)
		{
			throw new IllegalArgumentException(ArgTextDecoder.decodeText(""));
		}
		this.rowBytes = rowBuf;
		BitStream stream = new BitStream(rowBuf);
		try
		{
			this.blocks = new PackedShortArray[count];
			// Each block reads its bits from the shared stream in turn, so blocks come out in row
			// order. The stream is closed even if a block fails.
			for (int i = 0; i < count; ++i)
			{
				this.blocks[i] = new PackedShortArray(stream, bitCount, entryCount);
			}
		}
		finally
		{
			if (stream != null)
			{
				stream.close();
			}
		}
	}
	public CodeBlockArray(short[] samples, byte bits, byte blockSamples)
	{
		if (samples == null)
		{
			throw new NullPointerException(ArgStringCipher.decodeString(""));
		}
		if (samples.length == 0)
		{
			throw new IllegalArgumentException(ArgTextDecoder.decodeText(""));
		}
		if ((bits & 0xFF) <= 0 || (bits & 0xFF) > 16)
		{
			throw new IllegalArgumentException(ArgStringCipher.decodeString(""));
		}
		if ((blockSamples & 0xFF) <= 0 || (blockSamples & 0xFF) > 5)
		{
			throw new IllegalArgumentException(ArgTextDecoder.decodeText(""));
		}
		// Integer division drops leftover samples: 7 samples in blocks of 3 give 2 blocks, and the
		// seventh sample is neither kept nor written.
		int blockCount = samples.length / (blockSamples & 0xFF);
		this.blocks = new PackedShortArray[blockCount];
		for (int blockNo = 0; blockNo < blockCount; blockNo++)
		{
			short[] bb = new short[blockSamples];
			System.arraycopy(samples, (blockSamples & 0xFF) * blockNo, bb, 0, blockSamples & 0xFF);
			PackedShortArray block = new PackedShortArray(bb, bits);
			this.blocks[blockNo] = block;
		}
		BitStream stream = new BitStream();
		try
		{
			for (int blockNo = 0; blockNo < blockCount; ++blockNo)
			{
				for (int s = 0; s < (blockSamples & 0xFF); ++s)
				{
					short sample = samples[(blockSamples & 0xFF) * blockNo + s];
					stream.writeBits(sample, bits & 0xFF);
				}
			}
			// The stream is rewound to position 0 before copying, so the whole written content,
			// sized by the stream, lands in rowBytes.
			this.rowBytes = new byte[(int) stream.getStream().getSize()];
			stream.getStream().seek(0L, 0);
			stream.getStream().read(this.rowBytes, 0, (int) stream.getStream().getSize());
		}
		finally
		{
			if (stream != null)
			{
				stream.close();
			}
		}
	}
	public int getBlockCount()
	{
		return blocks.length;
	}

	public PackedShortArray getBlock(int index)
	{
		return getBlockAt(index);
	}

	public PackedShortArray getBlockAt(int index)
	{
		return blocks[index];
	}
	public byte[] getRowBytes()
	{
		return rowBytes;
	}
}
