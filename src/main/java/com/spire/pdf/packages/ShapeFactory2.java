/*
 * Builds a WidthStroke from the width, opacity, glyph array and total length, with align and style
 * passed through the invertDirection helpers of FlagCodes and CapCodes.
 */
package com.spire.pdf.packages;

public final class ShapeFactory2 implements KG {
	@Override
	public Stroke createShapeFull(float width, int orientation, int align, int style, float opacity,
			float[] glyphs, float totalLength, int mode, AffineMatrix3 awtAffineTransform,
			AffineMatrix3 imgTransform, int alpha, PdfCanvas2 canvas) {
		return new WidthStroke(width, FlagCodes.invertDirection(align), CapCodes.invertDirection(style), opacity,
				glyphs, totalLength);
	}

	@Override
	public Stroke createShape(float width, int orientation, int align, int style, float opacity,
			float[] glyphs, float totalLength, AffineMatrix3 awtAffineTransform, AffineMatrix3 imgTransform,
			int alpha) {
		// Delegates with mode 0 and a null canvas.
		return this.createShapeFull(width, orientation, align, style, opacity, glyphs, totalLength, 0,
				awtAffineTransform, imgTransform, alpha, null);
	}
}
