/*
 * Unpacks each int pixel into three bytes, red from bits 16-23 and then green and blue, dropping
 * the top byte; rgbBytes needs three bytes per int.
 */
package com.spire.pdf.packages;

public class IntArrayEncoder extends PredictionEncoder
{
	public IntArrayEncoder(ColorSpace2 source)
	{
		next = source;
		pixelFormat = PixelFormat.createRgb888Variant2();
	}

	@Override
	public void predict(int[] rgbInts, byte[] rgbBytes)
	{
		int a = 0;
		int i = 0;
		int b = 0;
		while (a < rgbInts.length)
		{
			int pixel = rgbInts[i];
			rgbBytes[b++] = (byte)((pixel >> 16) & 0xff); // r - 0
			rgbBytes[b++] = (byte)((pixel >> 8) & 0xff); // g - 1
			rgbBytes[b++] = (byte)(pixel & 0xff); // b - 2
			i++; a++;
		}
	}
}
