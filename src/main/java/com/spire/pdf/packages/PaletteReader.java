/*
 * Decodes a palette from RGB byte triples into opaque ARGB ints at construction. Entries can then
 * be gamma-corrected in place and read back with a bounds check.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class PaletteReader extends StreamHeader2
{

	public final int[] palette;

	public PaletteReader(int length, int tag, int version, byte[] data) throws CodecException, IOException
	{
		super(length, tag, version, data);

		ByteArrayInputStream is = new ByteArrayInputStream(data);

		// The length must be a whole number of triples; a length of 10 is rejected, while 768 is
		// accepted.
		if (length % 3 != 0)
		{
			throw new CodecException(ErrorStrings.unscramble("") + length);
		}

		// For example, a length of 768 gives 256 palette entries.
		int ps = length / 3;
		int p = 0;

		this.palette = new int[ps];

		for (int i = 0; p < ps; i++, p++)
		{
			int r = readByte(LabelStrings.unscramble("") + (i) + "", is, ErrorStrings.unscramble(""));

			int g = readByte(LabelStrings.unscramble("") + (i) + "", is, ErrorStrings.unscramble(""));

			int b = readByte(LabelStrings.unscramble("") + (i) + "", is, ErrorStrings.unscramble(""));
			// Alpha is forced to 0xFF and masking with 255 stops sign-extended bytes from spilling
			// into higher bits, so r=0x12, g=0x34, b=0x56 gives 0xFF123456.
			palette[p] = 0xFF000000 | ((r & 255) << 16) | ((g & 255) << 8) | ((b & 255) << 0);
		}
	}

	/**
	 * Overwrites each entry in place, so a second call applies the correction a second time.
	 */
	public void transformWith(GammaTable2 gammaTable)
	{
		for (int i = 0, l = palette.length; i < l; i++)
		{
			palette[i] = gammaTable.correctColor(palette[i]);
		}
	}

	public int getEntry(int i) throws CodecException, IOException
	{
		// Indexes outside 0 to length-1 raise a codec error naming the index instead of an array
		// exception.
		if (i < 0 || i >= palette.length)
		{
			throw new CodecException(LabelStrings.unscramble("") + i);
		}
		return palette[i];
	}
}
