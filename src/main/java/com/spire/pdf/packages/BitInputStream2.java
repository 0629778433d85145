package com.spire.pdf.packages;

public class BitInputStream2
{
	private static final byte[] BIT_MASKS = new byte[] { 0x01, 0x03, 0x07, 0x0F, 0x1F, 0x3F, 0x7F, (byte) 0xFF };
	private final ExifSerializer source;
	private int buffer;
	private int bitsUsed;

	public BitInputStream2(ExifSerializer source)
	{
		this.source = source;
		this.bitsUsed = -1;
	}

	public void reset()
	{
		bitsUsed = -1;
	}

	public int readBytes(byte[] bytes, int offset, int numBits)
	{
		reset();

		return source.read(bytes, offset, numBits);
	}

	public int readBits(int numBits)
	{
		int result = 0;
		int bitsOffset = 0;

		while (numBits > 0)
		{
			// Read the next byte when all previously read bits are exhausted.
			if (bitsUsed < 0 || 8 <= bitsUsed)
			{
				buffer = source.read();
				bitsUsed = 0;

				if (buffer == -1)
				{
					throw new StreamEndException();
				}
			}

			// Read up to all remaining bits from the buffered byte.
			int readBits = numBits;

			if (bitsUsed + readBits - 8 > 0)
			{
				readBits = 8 - bitsUsed;
			}

			int mask = TypeUtil.lowBits(BIT_MASKS[readBits - 1], 6);
			int nextBits = buffer & mask;
			result = result | (nextBits << bitsOffset);
			bitsOffset += readBits;
			numBits -= readBits;

			// Remove read bits from buffer.
			bitsUsed += readBits;

			if (bitsUsed < 8)
			{
				buffer = buffer >> readBits;
			}
		}

		return result;
	}
}
