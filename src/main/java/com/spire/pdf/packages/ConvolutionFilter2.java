/*
 * Computes one output pixel of a convolution over packed pixel arrays, where each pixel takes four
 * ints and each row takes stride ints. The kernel is placed so its element (targetX, targetY) lies
 * on pixel (x, y). The weighted samples are summed per channel and the result is written into
 * target at the same position.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class ConvolutionFilter2
{
	private static final int INDEX_ZERO = 0;
	private static final int INDEX_THREE = 3;
	private static final int INDEX_ONE = 1;
	private static final int INDEX_TWO = 2;
	private ArrayList entries = new ArrayList();

	public static void applyConvolution(int[] source, int[] target, int width, int height, int stride, int x, int y, int edgeMode, float[] kernel, float divisor, float bias, boolean preserveAlpha, int kernelWidth, int kernelHeight, int targetX, int targetY)
	{
		int[] channelOffsets = {};
		float[] sums = new float[4];
		// With preserveAlpha only three channels are convolved, and the fourth is copied from
		// source at the end.
		int channels = preserveAlpha ? 3 : 4;

		for (int j = 0; j < kernelHeight; j++)
			for (int k = 0; k < kernelWidth; k++)
			{
				// Kernel row j and column k sample the pixel offset by (k - targetX, j - targetY);
				// e.g. a 3x3 kernel with target (1, 1) covers x-1..x+1.
				int row = y + j - targetY;
				int col = x + k - targetX;
				int rowInside = (row < 0) || (row >= height) ? 0 : 1;
				int colInside = (col < 0) || (col >= width) ? 0 : 1;
				// Under CLAMP an outside sample takes the nearest edge pixel; with an edge mode
				// that matches neither branch it adds nothing.
				for (int c = 0; c < channels; c++)
					if ((rowInside != 0) && (colInside != 0))
						sums[c] += source[(row * stride + col * 4 + channelOffsets[c])] * kernel[(kernelWidth * j + k)];
					// samples outside the image are taken according to the edge mode
					else if (edgeMode == EdgeMode.CLAMP.getCode())
						sums[c] += source[(clampIndex(row, height) * stride + clampIndex(col, width) * 4 + channelOffsets[c])] * kernel[(kernelWidth * j + k)];
					else if (edgeMode == EdgeMode.WRAP.getCode())
						sums[c] += source[(height * stride + width * 4 + channelOffsets[c])] * kernel[(kernelWidth * j + k)];
			}
		for (int j = 0; j < channels; j++)
		{
			// Each sum is divided by divisor and held within 0..255 through clampIndex with limit
			// 256.
			target[(channelOffsets[j] + (y * stride + x * 4))] = clampIndex((int)(sums[j] / divisor + 255.0F), 256);
		}

		if (preserveAlpha)
			target[(y * stride + x * 4 +3)] = source[(y * stride + x * 4 +3)];
	}

	/**
	 * Pins value into 0..limit-1: with limit 10, -3 gives 0, 12 gives 9 and 5 stays 5.
	 */
	public static int clampIndex(int value, int limit)
	{
		return Math.min(Math.max(value, 0), limit - 1);
	}
}
