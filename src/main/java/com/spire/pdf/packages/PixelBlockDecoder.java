/*
 * Decodes a grid of colour samples and interpolates it at a three-component input point. read
 * fills depth, mode and lookup table and then loads depth^width * channels samples; computeOffsets
 * must run before interpolate, which reads the eight grid corners around the point and blends
 * them. interpolate writes its results back into the input array.
 */
package com.spire.pdf.packages;

public class PixelBlockDecoder {
	/**
	 * Holds the three bytes read after the mode byte in read; null until read runs.
	 */
	public byte[] lookupTable = null;
	public byte width;
	public byte channels;
	public byte depth;
	public byte mode;
	public float[] samples;
	public int[] offsets;

	public PixelBlockDecoder(byte width, byte channels, byte depth, byte mode) {
		this.width = width;
		this.channels = channels;
		this.depth = depth;
		this.mode = mode;
		this.samples = null;
		this.offsets = null;
	}

	// Clamps a grid index at the upper edge so interpolation uses the last cell fully.
	public static void adjustIndex(byte size, int[] index, float[] factor) {
		// Example: with size 16, an index of 16 (input 1.0 scaled by 16) becomes 15 with fraction
		// 1.0, so the far corner of cell 15 is used instead of a cell past the grid.
		if (index[0] == (size & 255)) {
			index[0] = index[0] - 1;
			factor[0] = 1.0f;
		}
	}

	public static PixelBlockDecoder create(byte width, byte channels, byte depth, byte mode) {
		return PixelBlockFactory.create(width, channels, depth, mode);
	}

	/**
	 * offsets[1], [2] and [4] are the strides for one step in the first, second and third grid
	 * index, and the other entries are their sums, giving the eight corners of a cell in the same
	 * order as the weights in interpolate; with 3 channels and depth 17 they are 867, 51 and 3.
	 */
	public void computeOffsets() {
		this.offsets = new int[8];
		this.offsets[0] = 0;
		this.offsets[1] = (this.channels & 255) * (this.depth & 255) * (this.depth & 255);
		this.offsets[2] = (this.channels & 255) * (this.depth & 255);
		this.offsets[3] = this.offsets[1] + this.offsets[2];
		this.offsets[4] = this.channels & 255;
		this.offsets[5] = this.offsets[4] + this.offsets[1];
		this.offsets[6] = this.offsets[4] + this.offsets[2];
		this.offsets[7] = this.offsets[6] + this.offsets[1];
	}

	public void loadSamples(DataReader reader) {
		// The sample count is depth raised to width, times channels; width 3, depth 17 and 3
		// channels give 4913 * 3 = 14739 samples.
		double powResult = PdfMath.powDouble(this.depth, this.width);
		int totalSamples = ((int) powResult) * (this.channels & 255);
		// Mode 1 reads byte samples and mode 2 short samples; any other mode leaves samples as it
		// was.
		switch (this.mode) {
			case 1:
				this.samples = reader.readByteSamples(totalSamples);
				return;
			case 2:
				this.samples = reader.readShortSamples(totalSamples);
				return;
			default:
				return;
		}
	}

	// Trilinear interpolation over the sample grid.
	public void interpolate(float[] input) {
		float clamped;
		int intX;
		int dimIndex = 0;
		// Clamps the first width inputs to 0..1 in place.
		for (int i = 0; i < (this.width & 255); i++) {
			clamped = ColorMathUtils.clamp01(input[dimIndex]);
			dimIndex++;
			input[i] = clamped;
		}
		int maxX = (this.depth & 255) - 1;
		int maxY = (this.depth & 255) - 1;
		int maxZ = (this.depth & 255) - 1;
		// From here the method always reads input[0..2], so it expects three input components.
		float scaledX = input[0] * (maxX & 255);
		float scaledY = input[1] * (maxY & 255);
		float scaledZ = input[2] * (maxZ & 255);
		intX = (int) scaledX;
		int intY = (int) scaledY;
		int intZ = (int) scaledZ;
		int[] idx = new int[]{intX};
		float[] frac = new float[]{scaledX - intX};
		adjustIndex((byte) maxX, idx, frac);
		int idxX = idx[0];
		float fracX = frac[0];
		int[] idx2 = new int[]{intY};
		float[] frac2 = new float[]{scaledY - intY};
		adjustIndex((byte) maxY, idx2, frac2);
		int idxY = idx2[0];
		float fracY = frac2[0];
		int[] idx3 = new int[]{intZ};
		float[] frac3 = new float[]{scaledZ - intZ};
		adjustIndex((byte) maxZ, idx3, frac3);
		int idxZ = idx3[0];
		float fracZ = frac3[0];
		float oneMinusZ = 1.0f - fracZ;
		float oneMinusY = 1.0f - fracY;
		float oneMinusX = 1.0f - fracX;
		// baseOffset points at the cell's lower corner; adding offsets[k] selects corner k, whose
		// weight is weights[k].
		int baseOffset = (this.offsets[1] * idxX) + (this.offsets[2] * idxY) + (this.offsets[4] * idxZ);
		float[] weights = new float[8];
		// Each weight is a product of every axis fraction or its complement, so the eight sum to
		// 1; with all fractions at 0.5 each corner gets 0.125.
		weights[0] = oneMinusZ * oneMinusY * oneMinusX;
		weights[1] = oneMinusZ * oneMinusY * fracX;
		weights[2] = oneMinusZ * fracY * oneMinusX;
		weights[3] = oneMinusZ * fracY * fracX;
		weights[4] = fracZ * oneMinusY * oneMinusX;
		weights[5] = fracZ * oneMinusY * fracX;
		weights[6] = fracZ * fracY * oneMinusX;
		weights[7] = fracZ * fracY * fracX;
		int channelIndex = 0;
		for (int i2 = 0; i2 < (this.channels & 255); i2++) {
			double weightedSum = 0.0d;
			int j = 0;
			for (int k = 0; k < 8; k++) {
				// j and k step together, pairing corner offset j with weight k.
				float sample = this.samples[this.offsets[j] + baseOffset + channelIndex];
				j++;
				weightedSum += weights[k] * sample;
			}
			float resultVal = ColorMathUtils.clamp01((float) weightedSum);
			channelIndex++;
			// Channel results overwrite input from index 0, so input must have at least max(3,
			// channels) entries.
			input[i2] = resultVal;
		}
	}

	public void read(DataReader reader) {
		// Only the first of these 16 bytes is kept, as depth; width and channels stay as set at
		// construction.
		byte[] bytesHigh = reader.readBytes(16);
		this.mode = reader.readByte();
		this.lookupTable = reader.readBytes(3);
		this.depth = bytesHigh[0];
		// Runs last so the sample count and sample format use the depth and mode just read.
		loadSamples(reader);
	}
}
