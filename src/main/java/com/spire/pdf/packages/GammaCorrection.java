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
}
