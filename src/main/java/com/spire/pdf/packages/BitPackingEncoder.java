/*
 * Writes pixels as 4-bit palette indexes packed into a byte buffer, filling each byte from its
 * high nibble down.
 */
package com.spire.pdf.packages;

public class BitPackingEncoder extends BitPacker
{
	private final ColorPalette mapper;

	public BitPackingEncoder(int width, int height, int depth, ColorPalette palette)
	{
		super(width, height, depth, 4);
		// A null palette is rejected at construction, because every pixel is mapped through it.
		if (palette == null)
		{
			throw new NullValueException(StringConstants.decodeString(""));
		}
		mapper = palette;
	}

	@Override
	public void unpackChunk(int[] pixels, int offset, int count)
	{
		while (count > 0)
		{
			// bitIndex is the highest free bit in the current byte, so 7 leaves room for two
			// nibbles and 3 for one. Each nibble is masked clear before the index is OR-ed in.
			// Once bitIndex drops below 0, writing moves to the next byte at bit 7.
			int chunk = PdfMath.minInt((bitIndex + 1) / 4, count);
			byte current = buffer[byteOffset];
			int written = 0;
			while (written < chunk)
			{
				current &= (byte)~(15 << (bitIndex - 3));
				int index = mapper.indexOf(pixels[offset++]);
				current |= (byte)(index << (bitIndex - 3));
				written++;
				bitIndex -= 4;
			}
			buffer[byteOffset] = current;
			count -= chunk;
			if (bitIndex < 0)
			{
				bitIndex = 7;
				byteOffset++;
			}
		}
	}

}
