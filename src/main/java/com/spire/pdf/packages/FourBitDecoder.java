/*
 * Expands packed 4-bit samples into one byte per pixel, reading two samples per input byte with
 * the high nibble first. Each sample is written either raw as 0 to 15 or scaled to 0 to 255.
 */
package com.spire.pdf.packages;

public class FourBitDecoder extends BitDecoderBase
{
	public FourBitDecoder(int width, int height, boolean oneIsBlack)
	{
		super(width, height, oneIsBlack);
	}

	@Override
	public byte[] expandNibbles(byte[] input)
	{
		final ByteArrayStream result = new ByteArrayStream();

		try
		{
			int index = 0;

			for (int yPos = 0; yPos < height; yPos++)
			{
				int lbits = 4;
				int l = 0;
				// shift resets on each row, so every row starts on a new input byte. With an odd
				// width, the low nibble of each row's last byte is skipped.
				int shift = 0;
				int inp = 0;

				for (inp = 0; inp < width; inp++)
				{
					if (shift <= 0)
					{
						shift = 5;
						lbits = input[index++] & 0xFF;
					}

					final int lbitq = shift;
					shift -= 4;
					// A fresh byte sets shift to 5, so the first read shifts by 4 and takes the
					// high nibble. The next read shifts by 0 and takes the low nibble, after which
					// shift is at most 0 and the next byte loads.
					l = lbits >> lbitq - 1 & 15;
					if (rawValues)
					{
						result.writeByte((byte)l);
					}
					else
					{
						// Scales with rounding: 15 gives 255.5, floored to 255; 8 gives 136.5,
						// floored to 136; 0 gives 0.
						final double converted = (double)(l * 255) / 15.0 + 0.5;
						final byte value = (byte)PdfMath.floor(converted);
						result.writeByte(value);
					}
				}
			}

			return result.toByteArray();
		}
		finally
		{
			if (result != null)
			{
				result.dispose();
			}
		}
	}
}
