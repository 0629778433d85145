/*
 * Converts four-byte source pixels into four-byte C, M, Y, K pixels, row by row. For each pixel it
 * inverts the first three bytes into colour fractions, takes K as their minimum and removes K from
 * the other channels. It then scales each channel back to a byte. Source rows advance by the base
 * class's stride and destination rows by dstPitch.
 */
package com.spire.pdf.packages;

/**
 * Converts pixels of four bytes each into CMYK pixels; the fourth source byte
 * is not used.
 */
public class CmykToRgbConverter3 extends TileDecoder
{

	private static final int BYTES_PER_PIXEL = 4;

	/**
	 * Initializes a new instance of the CmykToRgbConverter3 class.
	 */
	public CmykToRgbConverter3(int sourcePitch, int sourceWidth, int sourceHeight, PixelFormat srcPixelForge, Rectangle sourceRect, PixelFormat dstPixelForge, int maxLineSizeLimit)
	{
		super(sourcePitch, sourceWidth, sourceHeight, srcPixelForge, sourceRect.Clone(), dstPixelForge, maxLineSizeLimit);
	}

	@Override
	public void decodeRow(byte[] srcPixels, int srcPos, int sourcePitch, int sourceWidth, int sourceHeight, byte[] dstPixels, int dstPos, int dstPitch)
	{
		for (int r = 0; r < sourceHeight; ++r)
		{
			// source lines are stepped by the stride held in the base class
			int srcLinePos = srcPos + rowBytes * r;
			int dstLinePos = dstPos + dstPitch * r;
			for (int c = 0; c < sourceWidth; ++c)
			{
				// The inverted channels take the first byte as yellow, the second as magenta and
				// the third as cyan, so source bytes run blue, green, red.
				double y1 = 1.0 - (double) (srcPixels[srcLinePos++] & 0xFF) / 0xFF;
				double m1 = 1.0 - (double) (srcPixels[srcLinePos++] & 0xFF) / 0xFF;
				double c1 = 1.0 - (double) (srcPixels[srcLinePos++] & 0xFF) / 0xFF;
				srcLinePos++;
				// K is the smallest inverted channel, capped at 1, and each colour is rescaled
				// against 1 - K. For example, bytes 0, 0, 255 give Y = 1, M = 1, C = 0, K = 0 and
				// output 0, 255, 255, 0.
				double k1 = PdfMath.minDouble(PdfMath.minDouble(PdfMath.minDouble(1.0, c1), m1), y1);
				double c2, m2, y2;
				// Near-black pixels would divide by almost zero, so only K is kept. For example,
				// bytes 0, 0, 0 give output 0, 0, 0, 255.
				if (PdfMath.absDouble(k1 - 1.0) < 0.001d)
				{
					c2 = m2 = y2 = 0.0d;
				}
				else
				{
					double nonZeroK = 1.0d - k1;
					c2 = (c1 - k1) / nonZeroK;
					m2 = (m1 - k1) / nonZeroK;
					y2 = (y1 - k1) / nonZeroK;
				}
				// Clamped to 0..255 before the narrowing cast; 255 becomes byte -1, which reads as
				// 0xFF when masked.
				dstPixels[dstLinePos++] = (byte) PdfMath.maxDouble(0.0d, PdfMath.minDouble(255.0d, c2 * 255.0d));
				dstPixels[dstLinePos++] = (byte) PdfMath.maxDouble(0.0d, PdfMath.minDouble(255.0d, m2 * 255.0d));
				dstPixels[dstLinePos++] = (byte) PdfMath.maxDouble(0.0d, PdfMath.minDouble(255.0d, y2 * 255.0d));
				dstPixels[dstLinePos++] = (byte) PdfMath.maxDouble(0.0d, PdfMath.minDouble(255.0d, k1 * 255.0d));
			}
		}
	}
}
