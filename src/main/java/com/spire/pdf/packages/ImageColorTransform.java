/*
 * Converts decoded component rows into interleaved output pixel rows for a frame. The constructor
 * checks the component count against the source color space, then picks one conversion mode from
 * the target and source spaces, building fixed-point lookup tables for two of those modes. Each
 * convertRows call stores the caller's per-component row offsets in shared state and dispatches to
 * the row loop for the chosen mode, which reads sample rows from the block sources and writes
 * interleaved bytes. The constructor must run fully before any conversion, and every loop relies
 * on offsets holding an entry for each component it reads.
 */
package com.spire.pdf.packages;

public class ImageColorTransform
{

	// ///////////////////////////////////////////////////////////////////////
	// constants //
	// ///////////////////////////////////////////////////////////////////////

	private static final int FIXED_HALF = 0x8000;
	/**
	 * Values are kept in 16.16 fixed point; FIXED_HALF is 0.5 in that scale and is added before
	 * shifting by FIXED_SHIFT so results round to nearest instead of truncating.
	 */
	private static final int FIXED_SHIFT = 16;

	// ///////////////////////////////////////////////////////////////////////
	// variables //
	// ///////////////////////////////////////////////////////////////////////

	/**
	 * planar to chunked offsets
	 */
	private int[] offsets;

	/**
	 * YCbCr to RGB table
	 */
	private int[] cbGreenTable;
	/**
	 * Each table is indexed by an unsigned sample 0..255; crGreenTable and cbGreenTable stay in
	 * fixed point so lookupRgbRows can add them and shift only once.
	 */
	private int[] crRedTable;
	private int[] crGreenTable;
	private int[] cbBlueTable;

	/**
	 * working variables
	 */
	private FrameInfo decoder;

	/**
	 * color conversion mode
	 */
	private ColorMode2 colorMode;

	// ///////////////////////////////////////////////////////////////////////
	// constructors //
	// ///////////////////////////////////////////////////////////////////////

	public ImageColorTransform(FrameInfo decoder)
	{
		// The decoder is kept because every conversion loop reads the width, component count and
		// input bytes from it at conversion time.
		this.decoder = decoder;
		// Later row loops index blocks and offsets by a fixed component count per space (1 for
		// gray, 4 for CMYK and DEVICE_N, 3 for RGB and LAB, at least 1 otherwise), so a mismatch
		// is reported here.
		switch (decoder.getColorSpace())
		{
		case GRAY:
		{
			if (decoder.getComponentCount() != 1)
				decoder.reportError(DecodeErrors.BAD_COMPONENT_COUNT);
			break;
		}
		case CMYK:
		case DEVICE_N:
			{
				if (decoder.getComponentCount() != 4)
					decoder.reportError(DecodeErrors.BAD_COMPONENT_COUNT);
				break;
			}
			case RGB:
			case LAB:
				{
				if (decoder.getComponentCount() != 3)
					decoder.reportError(DecodeErrors.BAD_COMPONENT_COUNT);
				break;
			}
		default:
		{
			if (decoder.getComponentCount() < 1)
				decoder.reportError(DecodeErrors.BAD_COMPONENT_COUNT);
			break;
		}
		}

		// The target space picks the mode; skip receives 1, 3, 4 or the component count, matching
		// the samples each output pixel gets for that target.
		switch (decoder.getTargetSpace())
		{
		case GRAY:
			decoder.skip(1);

			if (decoder.getColorSpace() != ColorSpaceType.GRAY && decoder.getColorSpace() != ColorSpaceType.LAB)
			{
				decoder.reportError(DecodeErrors.UNSUPPORTED);
			}
			else
			{
				colorMode = ColorMode2.COMPONENT_COPY;

				// COMPONENT_COPY reads only the first component, so every component from index 1
				// up is flagged as not needed; i and j start at 1 and advance together.
				for (int i = 1, j = 1; i < decoder.getComponentCount(); i++)
 					decoder.getComponents()[j++].needed = false;
			}
			break;

		case RGB:
			decoder.skip(3);

			// LAB goes through the fixed-point tables, GRAY copies one block at three offsets, RGB
			// reinterleaves planes, and other sources are decided by their base space, choosing
			// one of two polynomial decoders.
			if(decoder.getColorSpace() == ColorSpaceType.LAB)						
			{
				colorMode = ColorMode2.LOOKUP;
				initTables();				
			}
			else if (decoder.getColorSpace() == ColorSpaceType.GRAY)
				colorMode = ColorMode2.RGB_COPY;
			else if (decoder.getColorSpace() == ColorSpaceType.RGB)
				colorMode = ColorMode2.PLANAR_COPY;
			else if(decoder.getBaseSpace() == ColorSpaceType.CMYK)
				colorMode = ColorMode2.RGB_DECODE;
			else if(decoder.getBaseSpace() == ColorSpaceType.DEVICE_N)
				colorMode = ColorMode2.RGB_DECODE_ALT;
			else
				decoder.reportError(DecodeErrors.UNSUPPORTED);
			break;

		case DEVICE_N:
			decoder.skip(4);
			// A CMYK source goes through cmykToRgbRows and a DEVICE_N source through
			// invertCmykRows; both write four bytes per pixel.
			if (decoder.getColorSpace() == ColorSpaceType.CMYK)
			{
				colorMode = ColorMode2.CMYK_TO_RGB;
				initTables();
			}
			else if(decoder.getColorSpace() == ColorSpaceType.DEVICE_N)
			{
				colorMode = ColorMode2.CMYK_INVERT;
			}			
			else
				decoder.reportError(DecodeErrors.UNSUPPORTED);
			break;

		default: // same color space, no conversion
			// Any other target is accepted only when it equals the source space, and then samples
			// are reinterleaved unchanged with one output sample per component.
			if (decoder.getTargetSpace() == decoder.getColorSpace())
			{
				decoder.skip(decoder.getComponentCount());
				colorMode = ColorMode2.PLANAR_COPY;
			}
			else
				decoder.reportError(DecodeErrors.UNSUPPORTED);
			break;
		}

		if (decoder.isSingleRow())
			decoder.setAdvance(1);
		else
			decoder.setAdvance(decoder.getRowStride());
	}

	/**
	 * initializes yUV to RGB conversion tables
	 */
	private void initTables()
	{
		// Entry i of each table holds the term for the signed value i - 128, so any byte sample
		// indexes it directly.
		crRedTable = new int[256];
		cbBlueTable = new int[256];
		crGreenTable = new int[256];
		cbGreenTable = new int[256];

		// yuv to rgb
		int i = 0;
		// Red and blue terms are finished integers: toFixedPoint(1.402) is 91881, so at i = 255
		// (cr = 127) the red term is (91881 * 127 + 32768) shifted right by 16, which is 178. The
		// green parts stay in fixed point, with the rounding half only in cbGreenTable, so their
		// sum is rounded exactly once.
		for (int cr = -128; cr <= 127; cr++, i++)
		{
			crRedTable[i] = BlockUtils.shiftRight(toFixedPoint(1.402D) * cr + FIXED_HALF, FIXED_SHIFT);
			cbBlueTable[i] = BlockUtils.shiftRight(toFixedPoint(1.772D) * cr + FIXED_HALF, FIXED_SHIFT);
			crGreenTable[i] = -toFixedPoint(0.71414D) * cr;
			cbGreenTable[i] = -toFixedPoint(0.34414D) * cr + FIXED_HALF;
		}
	}

	/**
	 * conversion from planar components to chunked samples
	 */
	private void copyPlanarSamples(BlockSource[] blocks, int inRow, byte[][] outRows, int outRow, int rows)
	{
		// Output row k reads component m from input row inRow + offsets[m]; sample n of component
		// m lands at m + n * componentCount, so with 3 components the second sample of pixel 2
		// goes to index 7.
		for (int i = 0, k = 0; i < rows; k++, i++, inRow++)
			for (int j = 0, m = 0; j < decoder.getComponentCount(); m++, j++)
			{
				int input = (inRow + offsets[m]);

				for (int l = 0, n = 0, t = decoder.getWidth(); t > 0; n++, l += decoder.getComponentCount(), t--)
					outRows[outRow + k][m + l] = blocks[m].getBlock(input)[n];
			}
	}

	/**
	 * clamps a value to the range 0..255
	 */
	private static double clampToByte(double value)
	{
		// Keeps each 255 - x term in cmykToRgbRows between 0 and 255, so the normalized samples
		// stay within 0..1.
		if (value < 0)
			return 0;
		else if (value > 255)
			return 255;
		return value;
	}

	/**
	 * Scales by 65536 and adds 0.5 before truncating, which rounds non-negative inputs to nearest,
	 * so 0.5 becomes 32768; every call passes a positive constant and negation is applied by the
	 * caller.
	 */
	private static int toFixedPoint(double value) {
		final double FLOAT_TO_FIXED_SCALE = 65536.0D;
		return (int) (value * FLOAT_TO_FIXED_SCALE + 0.5D);
	}

	public void convertRows(BlockSource[] blocks, int[] blockOffsets, int inRow, byte[][] outRows, int outRow, int rows)
	{
		// offsets is replaced on every call and read by the row loop that runs next, so it must
		// hold an entry for each component the mode reads, four for the CMYK modes.
		this.offsets = blockOffsets;

		switch (colorMode)
		{
		case COMPONENT_COPY:
			copyComponentRows(blocks, inRow, outRows, outRow, rows);
			break;

		case LOOKUP:
			lookupRgbRows(blocks, inRow, outRows, outRow, rows);
			break;

		case RGB_COPY:
			copyRgbRows(blocks, inRow, outRows, outRow, rows);
			break;

		case PLANAR_COPY:
			copyPlanarSamples(blocks, inRow, outRows, outRow, rows);
			break;

		case CMYK_TO_RGB:
			cmykToRgbRows(blocks, inRow, outRows, outRow, rows);
			break;
			
		case CMYK_INVERT:
			invertCmykRows(blocks, inRow, outRows, outRow, rows);
			break;

		case RGB_DECODE:
			decodeRgbRows(blocks, inRow, outRows, outRow, rows);
			break;

		case RGB_DECODE_ALT:
			decodeRgbRowsAlt(blocks, inRow, outRows, outRow, rows);
			break;

		default:
			decoder.reportError(DecodeErrors.UNSUPPORTED);
		}
	}

	/**
	 * Evaluates a second-order polynomial in the four samples per channel and clamps each result
	 * to 0..255; the caller narrows each double to a byte, dropping the fraction, so 200.7 is
	 * stored as (byte) 200. The one-element arrays carry the three results back.
	 */
	private void polynomialToRgb(int cmyk1, int cmyk2, int cmyk3, int cmyk4, double[] sampleR, double[] sampleG, double[] sampleB)
	{
		sampleR[0] = -122.67195406894 + cmyk2 * (-6.60635669420364e-5 * cmyk2 + 0.000437130475926232 * cmyk3 - 5.4080610064599e-5 * cmyk1 + 0.00048449797120281 * cmyk4 - 0.154362151871126) + cmyk3 * (-0.000957964378445773 * cmyk3 + 0.000817076911346625 * cmyk1 - 0.00477271405408747 * cmyk4 + 1.53380253221734) + cmyk1 * (0.000961250184130688 * cmyk1 - 0.00266257332283933 * cmyk4 + 0.48357088451265) + cmyk4 * (-0.000336197177618394 * cmyk4 + 0.484791561490776);
		sampleG[0] = 107.268039397724 + cmyk2 * (2.19927104525741e-5 * cmyk2 - 0.000640992018297945 * cmyk3 + 0.000659397001245577 * cmyk1 + 0.000426105652938837 * cmyk4 - 0.176491792462875) + cmyk3 * (-0.000778269941513683 * cmyk3 + 0.00130872261408275 * cmyk1 + 0.000770482631801132 * cmyk4 - 0.151051492775562) + cmyk1 * (0.00126935368114843 * cmyk1 - 0.00265090189010898 * cmyk4 + 0.25802910206845) + cmyk4 * (-0.000318913117588328 * cmyk4 - 0.213742400323665);
		sampleB[0] = -20.810012546947 + cmyk2 * (-0.000570115196973677 * cmyk2 - 2.63409051004589e-5 * cmyk3 + 0.0020741088115012 * cmyk1 - 0.00288260236853442 * cmyk4 + 0.814272968359295) + cmyk3 * (-1.53496057440975e-5 * cmyk3 - 0.000132689043961446 * cmyk1 + 0.000560833691242812 * cmyk4 - 0.195152027534049) + cmyk1 * (0.00174418132927582 * cmyk1 - 0.00255243321439347 * cmyk4 + 0.116935020465145) + cmyk4 * (-0.000343531996510555 * cmyk4 + 0.24165260232407);
		sampleR[0] = sampleR[0] > 255.0 ? 255.0 : sampleR[0] < 0.0 ? 0.0 : sampleR[0];
		sampleG[0] = sampleG[0] > 255.0 ? 255.0 : sampleG[0] < 0.0 ? 0.0 : sampleG[0];
		sampleB[0] = sampleB[0] > 255.0 ? 255.0 : sampleB[0] < 0.0 ? 0.0 : sampleB[0];
	}
	
	/**
	 * Also a second-order polynomial per channel, but mapped rather than clamped: results at or
	 * above 0 give 255, at or below -16581375 give 0, and in between scale linearly because
	 * 16581375 * 1.5378700499807765E-5 is 255, so -8290687.5 maps to 127.5. With no constant term,
	 * all-zero inputs yield 255 in every channel.
	 */
	private void polynomialToRgbAlt(int cmyk1, int cmyk2, int cmyk3, int cmyk4, double[] sampleR, double[] sampleG, double[] sampleB)
	{
		sampleR[0] = cmyk1 * (-4.387332384609988 * cmyk1 + 54.48615194189176 * cmyk2 + 18.82290502165302 * cmyk3 + 212.25662451639585 * cmyk4 - 72734.4411664936) + cmyk2 * (1.7149763477362134 * cmyk2 - 5.6096736904047315 * cmyk3 - 17.873870861415444 * cmyk4 - 1401.7366389350734) + cmyk3 * (-2.5217340131683033 * cmyk3 - 21.248923337353073 * cmyk4 + 4465.541406466231) - cmyk4 * (21.86122147463605 * cmyk4 + 48317.86113160301);
		sampleG[0] = cmyk1 * (8.841041422036149 * cmyk1 + 60.118027045597366 * cmyk2 + 6.871425592049007 * cmyk3 + 31.159100130055922 * cmyk4 - 20220.756542821975) + cmyk2 * (-15.310361306967817 * cmyk2 + 17.575251261109482 * cmyk3 + 131.35250912493976 * cmyk4 - 48691.05921601825) + cmyk3 * (4.444339102852739 * cmyk3 + 9.8632861493405 * cmyk4 - 6341.191035517494) - cmyk4 * (20.737325471181034 * cmyk4 + 47890.15695978492);
		sampleB[0] = cmyk1 * (0.8842522430003296 * cmyk1 + 8.078677503112928 * cmyk2 + 30.89978309703729 * cmyk3 - 0.23883238689178934 * cmyk4 - 3616.812083916688) + cmyk2 * (10.49593273432072 * cmyk2 + 63.02378494754052 * cmyk3 + 50.606957656360734 * cmyk4 - 28620.90484698408) + cmyk3 * (0.03296041114873217 * cmyk3 + 115.60384449646641 * cmyk4 - 49363.43385999684) - cmyk4 * (22.33816807309886 * cmyk4 + 45932.16563550634);
		sampleR[0] = sampleR[0] >= 0.0 ? 255.0 : sampleR[0] <= -16581375.0 ? 0.0 : 255.0 + (sampleR[0] * 1.5378700499807765E-5);
		sampleG[0] = sampleG[0] >= 0.0 ? 255.0 : sampleG[0] <= -16581375.0 ? 0.0 : 255.0 + (sampleG[0] * 1.5378700499807765E-5);
		sampleB[0] = sampleB[0] >= 0.0 ? 255.0 : sampleB[0] <= -16581375.0 ? 0.0 : 255.0 + (1.5378700499807765E-5 * sampleB[0]);		
	}
	
	private void invertCmykRows(BlockSource[] blocks, int inRow, byte[][] outRows, int outRow, int rows)
	{
		int indexCyan = offsets[0], indexMagenta = offsets[1];
		int indexYellow = offsets[2], indexK = offsets[3];

		decoder.getInputBytes();
			
		decoder.getPaletteOffset();
		int width = decoder.getWidth();

		// Each output pixel takes four bytes at m = 4 * x; each component row is fetched from its
		// own block source at inRow plus that component's offset, and samples are masked with 0xff
		// to read them as 0..255.
		for (int y = 0, k = 0; y < rows; k++, y++, inRow++)
		{
 			for (int x = 0, i = 0, m = 0; x < width; m += 4, i++, x++)
			{
				int vCyan = blocks[0].getBlock(inRow + indexCyan)[i] & 0xff;
				int colorK = blocks[3].getBlock(inRow + indexK)[i] & 0xff;

				int vMagenta = blocks[1].getBlock(inRow + indexMagenta)[i] & 0xff;
				int vYellow = blocks[2].getBlock(inRow + indexYellow)[i] & 0xff;

				// Both magenta and yellow end up as the larger of the two, since the second max
				// already sees the raised magenta value.
				if (decoder.blendMax)
				{
					vMagenta = Math.max(vMagenta, vYellow);
					vYellow = Math.max(vMagenta, vYellow);
				}
 				
				// convert to r,g,b inverted colors
				outRows[outRow + k][m] = (byte) (255 - Math.min(255, vCyan + colorK));
				outRows[outRow + k][m + 1] = (byte) (255 - Math.min(255, vMagenta + colorK));
				outRows[outRow + k][m + 2] = (byte) (255 - Math.min(255, vYellow + colorK));
				outRows[outRow + k][m + 3] = (byte) 0xff;
			}
		}
	}

	private void cmykToRgbRows(BlockSource[] blocks, int inRow, byte[][] outRows, int outRow, int rows)
	{
		int indexCyan = offsets[0], indexMagenta = offsets[1];
		int indexYellow = offsets[2], indexK = offsets[3];

		decoder.getInputBytes();
			
		decoder.getPaletteOffset();
		int width = decoder.getWidth();

		for (int y = 0, k = 0; y < rows; k++, y++, inRow++)
		{
 			for (int x = 0, i = 0, m = 0; x < width; m += 4, i++, x++)
			{
				int vCyan = blocks[0].getBlock(inRow + indexCyan)[i] & 0xff;
				int vMagenta = blocks[1].getBlock(inRow + indexMagenta)[i] & 0xff;
				int vYellow = blocks[2].getBlock(inRow + indexYellow)[i] & 0xff;
				int colorK = blocks[3].getBlock(inRow + indexK)[i] & 0xff;

 				// The constants are 128 times each coefficient (1.402 * 128 = 179.456, 1.772 * 128
 				// = 226.816, (0.34414 + 0.71414) * 128 = 135.45984), so the second and third
 				// samples act as signed terms centered on 128; with all three samples at 128 each
 				// term is 128 and sampleR is (255 - 128) / 255, about 0.498.
 				double sampleR = (255 - clampToByte(vCyan + (1.402D * vYellow) - 179.456D)) / 255D;
				double sampleG = (255 - clampToByte(vCyan - (0.34414D * vMagenta) - (0.71414D * vYellow) + 135.45984D)) / 255D;
				double sampleB = (255 - clampToByte(vCyan + (1.772D * vMagenta) - 226.816D)) / 255D;
				// Black is normalized to 0..1 like the other three before convertCmyk, whose three
				// outputs are scaled back by 255 and narrowed to bytes.
				double sampleK = colorK / 255D;
 
				double[] outR = {0};
				double[] outG = {0};
				double[] outB = {0};
                ConformanceChecks.convertCmyk(sampleR, sampleG, sampleB, sampleK, outR,
                    outG, outB);
 
				 // convert to r,g,b
				outRows[outRow + k][m] = (byte) (255 * outR[0]);
				outRows[outRow + k][m + 1] = (byte) (255 * outG[0]);
				outRows[outRow + k][m + 2] = (byte) (255 * outB[0]);
				// The fourth output byte copies the raw black sample unchanged.
				outRows[outRow + k][m + 3] = blocks[3].getBlock(inRow + indexK)[i];
 			}
		}
	}

	private void decodeRgbRows(BlockSource[] blocks, int inRow, byte[][] outRows, int outRow, int rows)
	{
		int indexC = offsets[0], indexM = offsets[1];
		int indexY = offsets[2], indexK = offsets[3];

		decoder.getInputBytes();
			
		decoder.getPaletteOffset();
		// Rows are bounded by getPixelCount rather than getWidth, with three bytes per pixel, so
		// each output row needs 3 * getPixelCount bytes.
		int width = decoder.getPixelCount();

		for (int y = 0, k = 0; y < rows; k++, y++, inRow++)
		{

	 			for (int x = 0, i = 0, m = 0; x < width; m += 3, i++, x++)
			{
				int vCyan = blocks[0].getBlock(inRow + indexC)[i] & 0xff;
				int vMagenta = blocks[1].getBlock(inRow + indexM)[i] & 0xff;
				int vYellow = blocks[2].getBlock(inRow + indexY)[i] & 0xff;
				int colorK = blocks[3].getBlock(inRow + indexK)[i] & 0xff;

				// A present transform table needs at least eight entries, a scale and an offset
				// per component, with the scale in units of 1/256: scale 512 and offset -10 turn a
				// sample of 100 into 190. Results are not clamped before the polynomial.
				if(decoder.getTransformTable() != null)
				{
					vCyan = (decoder.getTransformTable()[0] * vCyan >> 8) + decoder.getTransformTable()[1];
					vMagenta = (decoder.getTransformTable()[2] * vMagenta >> 8) + decoder.getTransformTable()[3];
					vYellow = (decoder.getTransformTable()[4] * vYellow >> 8) + decoder.getTransformTable()[5];
					colorK = (decoder.getTransformTable()[6] * colorK >> 8) + decoder.getTransformTable()[7];
				}
				
 				double[] sampleR = {0};				
		        double[] sampleG = {0};				
		        double[] sampleB = {0};
				polynomialToRgb(vCyan, vMagenta, vYellow, colorK, sampleR, sampleG, sampleB);			
				
				// convert to r,g,b
				outRows[outRow + k][m + 0] = (byte) sampleR[0];
				outRows[outRow + k][m + 1] = (byte) sampleG[0];
				outRows[outRow + k][m + 2] = (byte) sampleB[0];
 			}
		}
	}		
	
	/**
	 * Same loop as decodeRgbRows, but it reads the decoder's transformTable field directly and
	 * passes the samples to polynomialToRgbAlt.
	 */
	private void decodeRgbRowsAlt(BlockSource[] blocks, int inRow, byte[][] outRows, int outRow, int rows)
	{
		int indexC = offsets[0], indexM = offsets[1];
		int indexY = offsets[2], indexK = offsets[3];

		decoder.getInputBytes();
			
		decoder.getPaletteOffset();
		int width = decoder.getPixelCount();

		for (int y = 0, k = 0; y < rows; k++, y++, inRow++)
		{

	 			for (int x = 0, i = 0, m = 0; x < width; m += 3, i++, x++)
			{
				int vCyan = blocks[0].getBlock(inRow + indexC)[i] & 0xff;
				int vMagenta = blocks[1].getBlock(inRow + indexM)[i] & 0xff;
				int vYellow = blocks[2].getBlock(inRow + indexY)[i] & 0xff;
				int colorK = blocks[3].getBlock(inRow + indexK)[i] & 0xff;

				if(decoder.transformTable != null)
				{
					vCyan = (decoder.transformTable[0] * vCyan >> 8) + decoder.transformTable[1];
					vMagenta = (decoder.transformTable[2] * vMagenta >> 8) + decoder.transformTable[3];
					vYellow = (decoder.transformTable[4] * vYellow >> 8) + decoder.transformTable[5];
					colorK = (decoder.transformTable[6] * colorK >> 8) + decoder.transformTable[7];
				}
				
 				double[] sampleR = {0};				
		        double[] sampleG = {0};				
		        double[] sampleB = {0};
				polynomialToRgbAlt(vCyan, vMagenta, vYellow, colorK, sampleR, sampleG, sampleB);			
				
				// convert to r,g,b
				outRows[outRow + k][m + 0] = (byte) sampleR[0];
				outRows[outRow + k][m + 1] = (byte) sampleG[0];
				outRows[outRow + k][m + 2] = (byte) sampleB[0];
 			}
		}
	}
	
	private void lookupRgbRows(BlockSource[] blocks, int inRow, byte[][] rows, int outRow, int nRows)
	{
		// The first sample gives a base position and the other two add table terms: red uses
		// crRedTable of the third sample, blue uses cbBlueTable of the second, and green sums both
		// fixed-point green terms before one shift. Each output byte is read from the decoder's
		// input bytes starting at the palette offset.
		int indexL = offsets[0], indexA = offsets[1];
		int indexB = offsets[2];

		byte[] input = decoder.getInputBytes();
			
		int pos = decoder.getPaletteOffset();

		for (int y = 0, k = 0; y < nRows; k++, y++, inRow++)
		{

			for (int x = 0, i = 0, m = 0; x < decoder.getWidth(); m += 3, i++, x++)
			{
				int vl = blocks[0].getBlock(inRow + indexL)[i] & 0xff;
				int va = blocks[1].getBlock(inRow + indexA)[i] & 0xff;
				int vb = blocks[2].getBlock(inRow + indexB)[i] & 0xff;

				// convert to r,g,b
				rows[outRow + k][m+0] = input[pos + vl + crRedTable[vb]];
				rows[outRow + k][m+1] = input[pos + vl + BlockUtils.shiftRight(cbGreenTable[va] + crGreenTable[vb], FIXED_SHIFT)];
				rows[outRow + k][m+2] = input[pos + vl + cbBlueTable[va]];
			}
		}
	}

	/**
	 * copies three sample rows of the first block into chunked r,g,b
	 */
	private void copyRgbRows(BlockSource[] blocks, int inRow, byte[][] outRows, int outRow, int rows)
	{
		// Only blocks[0] is read: each output pixel takes three samples from its rows at
		// offsets[0], offsets[1] and offsets[2].
		int indexR = offsets[0], indexG = offsets[1];
		int indexB = offsets[2];

		for (int y = 0, k = 0; y < rows; y++, k++, inRow++)
			for (int x = 0, m = 0, i = 0; x < decoder.getWidth(); x++, m += 3, i++)
			{
				outRows[outRow + k][m + 0] = blocks[0].getBlock(inRow + indexR)[i];
				outRows[outRow + k][m + 1] = blocks[0].getBlock(inRow + indexG)[i];
				outRows[outRow + k][m + 2] = blocks[0].getBlock(inRow + indexB)[i];
			}
	}

	/**
	 * copies the first component into the output rows
	 */
	private void copyComponentRows(BlockSource[] blocks, int inRow, byte[][] outRows, int outRow, int rows)
	{
		// The first component's offset moves the starting row, then BlockUtils.copyToRows copies
		// the requested number of rows, passing the frame width.
		inRow += offsets[0];
		BlockUtils.copyToRows(blocks[0], inRow, outRows, outRow, rows, decoder.getWidth());
	}
}
