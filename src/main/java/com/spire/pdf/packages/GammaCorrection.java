package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class GammaCorrection extends StreamHeader2
{

	public final int gamma;

	public GammaCorrection(int bpc, int width, int height, byte[] l_data) throws CodecException, IOException
	{
		super(bpc, width, height, l_data);

		ByteArrayInputStream l_stream = new ByteArrayInputStream(l_data);
		gamma = readIntAttribute("Gamma", l_stream, AsciiTable.decodeText(""));
	}

	/**
	 * Calculates Inverse Gamma.
	 * 
	 * @return Inverse of Gamma value
	 */
	public double getInverseGamma()
	{
		// stored value is scaled by 100000
		return (double) 1.0 / ((double) gamma / (double) 100000);
	}

	/**
	 * Reads the named four-byte field as a big-endian integer, failing with the message when
	 * the data ends first.
	 */
	private static int readIntAttribute(String name, ByteArrayInputStream in, String message) throws IOException
	{
		int value = 0;
		for (int i = 0; i < 4; i++)
		{
			int b = in.read();
			if (b < 0)
			{
				throw new IOException(message);
			}
			value = value << 8 | b;
		}
		return value;
	}
}
