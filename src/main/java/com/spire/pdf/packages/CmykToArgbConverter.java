/*
 * Rebuilds ARGB pixels from bytes that store CMYK and alpha as per-pixel deltas, keeping running
 * sums in fields that persist across calls until reset zeroes them. unpackPixels adds each delta
 * to its sum, removes the alpha premultiplication, converts CMYK to RGB and writes packed ints.
 * skipPixels advances the same sums without writing, so pixels after a skipped stretch still
 * decode correctly.
 */
package com.spire.pdf.packages;

public class CmykToArgbConverter extends PremultipliedPixelConverter {
	
	/**
	 * Running totals kept as bytes, so each sum wraps modulo 256: a sum of 200 plus a delta of 100
	 * becomes 44.
	 */
	private byte cyanSum, magentaSum, yellowSum, blackSum, alphaSum; 

	public CmykToArgbConverter(int pixelsPerLine, int linesPerBlock, int componentsPerPixel, Rectangle exportArea) {
		super(pixelsPerLine, linesPerBlock, componentsPerPixel, exportArea.Clone());
	}

	@Override
	public void reset() {
		blackSum = 0;
		cyanSum = 0;
		magentaSum = 0;
		yellowSum = 0;
		alphaSum = 0;
	}

	@Override
	public void unpackPixels(int[] blockImageBits, int[] blockImageBaseIndex, byte[] decodedBytes, int decodedBytesStartIndex, int decodedBytesStartLineIndex, int pixelCount) {
		int cyan, magenta, yellow;
		byte incSummand;
	    int i = 0;
	    int j = decodedBytesStartIndex;
	    double factor = 0.0;

	    while (i < pixelCount)
	    {
	        // Each component is stored as a delta to the previous pixel.
	        cyanSum = (byte)((decodedBytes[j] & 0xFF) + (cyanSum & 0xFF));
	        magentaSum = (byte)((decodedBytes[j + 1] & 0xFF) + (magentaSum & 0xFF));
	        yellowSum = (byte)((decodedBytes[j + 2] & 0xFF) + (yellowSum & 0xFF));
	        blackSum = (byte)((decodedBytes[j + 3] & 0xFF) + (blackSum & 0xFF));
	        incSummand = decodedBytes[j + 4];
	        alphaSum = (byte)((incSummand & 0xFF) + (alphaSum & 0xFF));
	        // Undo the alpha premultiplication.
	        if ((int)(alphaSum & 0xFF) != 0)
	            factor = (double)(255.0 / (double)(alphaSum & 0xFF));
	        else
	            factor = 0.0;
	        cyan = (int)(255.0 * (1.0 - (double)(cyanSum & 0xFF) / 255.0) * (1.0 - (double)(blackSum & 0xFF) / 255.0) * factor);
	        magenta = (int)(255.0 * (1.0 - (double)(magentaSum & 0xFF) / 255.0) * (1.0 - (double)(blackSum & 0xFF) / 255.0) * factor);
	        yellow = (int)(255.0 * (1.0 - (double)(yellowSum & 0xFF) / 255.0) * (1.0 - (double)(blackSum & 0xFF) / 255.0) * factor);
	        if (cyan > 255)
	            cyan = 255;
	        if (magenta > 255)
	            magenta = 255;
	        if (yellow > 255)
	            yellow = 255;
	        // The value from the cyan sum fills bits 16 to 23, and the single-element index array
	        // advances so the caller sees where writing stopped.
	        blockImageBits[blockImageBaseIndex[0]++] = (((alphaSum & 0xFF) << 24) | ((cyan & 0xFF) << 16) | ((magenta & 0xFF) << 8) | (yellow & 0xFF));
	        i++;
	        j += bytesPerPixel;
	    }
	}

	@Override
	public void skipPixels(byte[] decodedBytes, int decodedBytesStartIndex, int decodedBytesStartLineIndex, int count) {
		byte incSummand;
		int i = 0;
	    int j = decodedBytesStartIndex;
	    while (i < count)
	    {
	        cyanSum = (byte)((decodedBytes[j] & 0xFF) + (cyanSum & 0xFF));
	        magentaSum = (byte)((decodedBytes[j + 1] & 0xFF) + (magentaSum & 0xFF));
	        yellowSum = (byte)((decodedBytes[j + 2] & 0xFF) + (yellowSum & 0xFF));
	        blackSum = (byte)((decodedBytes[j + 3] & 0xFF) + (blackSum & 0xFF));
	        incSummand = decodedBytes[j + 4];
	        alphaSum = (byte)((incSummand & 0xFF) + (alphaSum & 0xFF));
	        i++;
	        j += bytesPerPixel;
	    }
	}
}
