package com.spire.pdf.packages;

@Deprecated
public class LuminanceBitPacker extends BitmapCodecBase {

	private final double redWeight = 0.212655;
	private final double greenWeight = 0.715158;
	private final double blueWeight = 0.072187;
	private static final int THRESHOLD = 0x7F;
	private static final byte ON_BIT = 1;
	private static final byte OFF_BIT = 0;

	public LuminanceBitPacker(RasterImage iplImg, BlockLayout mrqImg) {
		super(iplImg, mrqImg);
	}

	/**
	 * Converts a single sRGB channel value (0-255) to its linear-light
	 * equivalent using the inverse sRGB transfer function.
	 *
	 * @param channel8bit  gamma-encoded value in the range [0, 255]
	 * @return             linear-light value in the range [0.0, 1.0]
	 */
	private double srgbToLinear(int channel8bit) {
		// Normalize the byte value to [0.0, 1.0]
		double normalized = channel8bit / 255.0;

		// sRGB transfer function: linear segment for dark tones, gamma for rest.
		return (normalized <= 0.04045)
				? normalized / 12.92
				: Math.pow((normalized + 0.055) / 1.055, 2.4);
	}

	/**
	 * Converts a linear-light value back to a gamma-encoded value
	 * scaled to the byte range and rounded.
	 *
	 * @param luminance  linear-light value, normally in [0.0, 1.0]
	 * @return           gamma-encoded integer
	 */
	private int linearToSrgb(double luminance) {
		double gammaEncoded = (luminance <= 0.0031308)
				? 12.92
				// Power-law segment: gamma 1/2.4
				: 1.055 * Math.pow(luminance, 1.0 / 2.4) - 0.055;

		// Multiply by 255 and round
		return (int) (gammaEncoded * 255.0 + 0.5);
	}

	/**
	 * Computes a luminance value from three 8-bit channel values.
	 *
	 * <p>The computation follows three steps:
	 * <ol>
	 *   <li>Convert each input channel from gamma-encoded sRGB to linear light
	 *       using srgbToLinear().</li>
	 *   <li>Blend the three linear channels using the luminance weights.</li>
	 *   <li>Convert the blended result back with linearToSrgb().</li>
	 * </ol>
	 *
	 * @param red    8-bit red channel value in [0, 255]
	 * @param green  8-bit green channel value in [0, 255]
	 * @param blue   8-bit blue channel value in [0, 255]
	 * @return       re-encoded luminance
	 */
	private int luminanceOf(int red, int green, int blue) {
		// Steps 1 and 2: linearize each channel and apply the luminance weights.
		double weightedLuminance = redWeight * srgbToLinear(red)
				+ greenWeight * srgbToLinear(green)
				+ blueWeight * srgbToLinear(blue);

		// Step 3: Re-encode the weighted linear value.
		return linearToSrgb(weightedLuminance);
	}

	private float averageChannel(int iPixel) {
		int iRed = (iPixel >> 16) & 0xFF;
		int iGreen = (iPixel >> 8) & 0xFF;
		int iBlue = (iPixel) & 0xFF;
		return (float) (iRed + iGreen + iBlue) / 3;
	}

	private int thresholdBit(int iPixel) {
		return averageChannel(iPixel) > THRESHOLD
				? ON_BIT
				: OFF_BIT;
	}

	private void packBits(int[] argIntArray, byte[] argByteArray, boolean isThreshold) {
		int iPixelValue;
		int iPixelCount = 0;
		int iBitPosition = 7;
		int iByteOffset = 0;

		while (iPixelCount < argIntArray.length) {
			iPixelValue = isThreshold
					? thresholdBit(argIntArray[iPixelCount])
					: argIntArray[iPixelCount];

			argByteArray[iByteOffset] |= (byte)(iPixelValue << iBitPosition);
			iBitPosition--;

			++iPixelCount;

			// Each row starts on a new byte after the row padding
			if (iPixelCount % width == 0) {
				iByteOffset += operandCount + 1;
				iBitPosition = 7;
			} else if (iBitPosition == -1) {
				iByteOffset++;
				iBitPosition = 7;
			}
		}
	}

	@Override
	public void decodeRows(int[] argIntArray, byte[] argByteArray) {
		packBits(argIntArray, argByteArray, true);
	}

	@Override
	public void copyRaw(byte[] argByteArray) {
		packBits(getRaster().getSamples(originX, originY, width, height, 0, (int[]) null), argByteArray, false);
	}

}
