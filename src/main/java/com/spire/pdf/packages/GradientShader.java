/*
 * Fills rasters with a linear gradient between two colors along the segment from p1 to p2, after
 * mapping that segment through an affine matrix. The constructor turns the transformed geometry
 * into fixed-point coefficients and a color table built by buildLookupTable. getRaster then steps
 * a fixed-point position k across each pixel and row and uses its upper bits as the table index.
 * With repeat set, indices wrap through a mirrored table of twice the size; otherwise positions
 * before the start take startColor and those past the end take endColor.
 */
package com.spire.pdf.packages;

public class GradientShader implements ShaderContext {

	public static int TABLE_SIZE = 256;

	/**
	 * Masks indices into the 512-entry table that repeating mode builds, so the gradient runs
	 * forward and then back within one period.
	 */
	public static int TABLE_MASK = 511; // 2*TABLE_SIZE - 1;

	public static double EPSILON = 1e-10;
	/**
	 * The ColorModel object associated with this Shader.
	 */
	public ColorModel cacheFactory;

	/**
	 * The color at start point.
	 */
	public int startColor;

	/**
	 * The color at end point.
	 */
	public int endColor;

	/**
	 * The offset in the lookup table.
	 */
	public int offset;

	/**
	 * The lookup table.
	 */
	public int[] lookupTable;

	/**
	 * The y delta.
	 */
	public int yCoefficient;

	/**
	 * The x delta.
	 */
	public int xCoefficient;

	/**
	 * Whether to repeat.
	 */
	public boolean repeating;

	public GradientShader(ColorModel colorInfo, AffineMatrix3 axialMatrix, Point p1, ColorInfo color1,
			Point p2, ColorInfo color2, boolean repeat) {

		repeating = repeat;
		cacheFactory = ColorModel.getDefault();
		startColor = color1.getColor();
		endColor = color2.getColor();

		double axisVectorX = p2.getX() - p1.getX();
		double axisVectorY = p2.getY() - p1.getY();

		Point startPointTransformed = axialMatrix.transform(p1, null);
		Point axisVector = new PointD(axisVectorX, axisVectorY);
		Point periodicVector = new PointD(axisVectorY, -axisVectorX);

		axialMatrix.deltaTransform(axisVector, axisVector);
		axialMatrix.deltaTransform(periodicVector, periodicVector);

		// Signed area spanned by the two transformed vectors. Near zero the transform collapses
		// the axis, so the shader falls back to a one-entry table of startColor with every
		// coefficient zero.
		double jacobian = axisVector.getX() * periodicVector.getY() - axisVector.getY() * periodicVector.getX();

		if (Math.abs(jacobian) < EPSILON) {
			offset = 0;
			yCoefficient = 0;
			xCoefficient = 0;
			lookupTable = new int[1];
			lookupTable[0] = startColor;

		} else {
			// A pixel at fraction t along the axis ends up with k = TABLE_SIZE * 256 * t, which
			// keeps eight fractional bits. For example, a pixel halfway along the axis gives k =
			// 32768, and k >> 8 = 128.
			double scale = (TABLE_SIZE * 256) / jacobian;
			xCoefficient = (int) (scale * periodicVector.getX());
			yCoefficient = (int) (scale * periodicVector.getY());
			offset = (int) ((scale * (startPointTransformed.getX() * periodicVector.getY() - startPointTransformed
					.getY() * periodicVector.getX())));

			buildLookupTable();
		}

	}

	@Override
	public void dispose() {

	}

	@Override
	public KeyParams getRaster(int x, int y, int w, int h) {

		int x1, y1;
		int k, dk, dkg;
		int[] pixels;

		BlockCallback wr;
		wr = cacheFactory.createCompatibleRaster(w, h);
		pixels = ((IntBandRaster) wr.getDataBuffer()).getFirstRow();

		// Position of the raster's top-left pixel. Each step right adds yCoefficient, and dkg
		// undoes the w steps of a row and subtracts xCoefficient to move down one pixel.
		k = (int) ((((x * yCoefficient) - (y * xCoefficient)) - (offset)));
		dk = yCoefficient;
		dkg = (-w * yCoefficient) - xCoefficient;

		if (repeating) {
			int ind = 0;
			for (y1 = 0; y1 < h; y1++) {
				for (x1 = 0; x1 < w; x1++) {
					pixels[ind++] = lookupTable[((k >> 8) & TABLE_MASK)];
					k += dk;
				}
				k += dkg;
			}
		} else {
			int ind = 0;
			for (y1 = 0; y1 < h; y1++) {
				for (x1 = 0; x1 < w; x1++) {
					int idx = k >> 8;
					// Clamps outside the segment: k = -300 gives idx -2 and startColor, while k =
					// 70000 gives idx 273 and endColor.
					pixels[ind++] = idx < 0 ? startColor : idx >= TABLE_SIZE ? endColor : (lookupTable[idx]);
					k += dk;
				}
				k += dkg;
			}
		}

		return wr;

	}

	/**
	 * The ColorModel object associated with this Shader.
	 */
	@Override
	public ColorModel getColorModel() {
		return cacheFactory;
	}

	public void buildLookupTable() {
		double a1, a2, r1, r2, g1, g2, b1, b2, dta, dtr, dtg, dtb;

		a1 = ((startColor >> 24) & 0xff);
		r1 = ((startColor >> 16) & 0xff);
		g1 = ((startColor >> 8) & 0xff);
		b1 = ((startColor) & 0xff);

		a2 = ((endColor >> 24) & 0xff);
		r2 = ((endColor >> 16) & 0xff);
		g2 = ((endColor >> 8) & 0xff);
		b2 = ((endColor) & 0xff);

		// Per-entry step for each channel. Entry i holds the start plus i/256 of the difference,
		// so entry 255 stops one step short of endColor.
		dta = (a2 - a1) * (1.0 / TABLE_SIZE);
		dtr = (r2 - r1) * (1.0 / TABLE_SIZE);
		dtg = (g2 - g1) * (1.0 / TABLE_SIZE);
		dtb = (b2 - b1) * (1.0 / TABLE_SIZE);

		lookupTable = new int[repeating ? TABLE_SIZE + TABLE_SIZE : TABLE_SIZE];

		int c = 0;
		for (int i = 0; i < TABLE_SIZE; i++, c++) {
			// Each accumulated channel is truncated to an int before packing, with alpha in the
			// top byte.
			lookupTable[c] = ((int) (a1) << 24)|((int) r1 << 16)|((int) g1 << 8)|(int) b1;
			a1 += dta;
			r1 += dtr;
			g1 += dtg;
			b1 += dtb;
		}

		if (repeating) {
			for (int i = 0; i < TABLE_SIZE; i++) {
				// Mirrors the ramp into the upper half: entry 511 equals entry 0 and entry 256
				// equals entry 255, so wrapped indices return from the end color to the start
				// color without a jump.
				lookupTable[TABLE_SIZE + TABLE_SIZE - 1 - i] = lookupTable[i];
			}
		}
	}
}
