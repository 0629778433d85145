/*
 * Chooses between a GradientShader and a SimpleShader for a gradient. createPaint uses the simple
 * shader only when no option needs the full gradient, while createPattern always tries the
 * gradient first. In both methods, a failure while building the gradient is logged and replaced by
 * a SimpleShader. axisMatrix combines the two optional transforms for the gradient's axis.
 */
package com.spire.pdf.packages;

/**
 * Builds an appropriate shader.
 *
 * @see SimpleShader
 * @see GradientShader
 */
public final class ShaderFactory implements ShaderCreator
{

	@Override
	public ShaderContext createPaint(final float xCenter,
			final int colorStart,final int colorEnd, final int numCycles,
			final float focusCoord, final float[] fractions,
			final float radius, final int cycleMethod,
			final AffineMatrix3 matrix,
			final AffineMatrix3 gradientTransform,
			final int colorSpace,
			final PdfCanvas2 canvas)
	{
		ShaderContext shader;
		// A non-zero cycle method, two or more fractions, a non-zero colour space, a non-identity
		// transform, or a special start or end colour forces the gradient shader.
		boolean cannotUseDirectUPaint = (cycleMethod != 0)
				|| (fractions != null && fractions.length >= 2)
				|| (colorSpace != 0)
				|| (gradientTransform != null && !gradientTransform.isIdentity())
				|| (matrix != null && !matrix.isIdentity())
				|| (ColorTest.isSpecial(colorStart) ||
					ColorTest.isSpecial(colorEnd));

		if(cannotUseDirectUPaint) {
			try 
			{
				// The axis is horizontal, from (xCenter, focusCoord) to (xCenter + radius,
				// focusCoord). The cycle flag is true unless numCycles maps to NO_CYCLE.
				shader = new GradientShader(ColorModel.getDefault(), axisMatrix(matrix, gradientTransform),
						new PointD(xCenter, focusCoord), new ColorInfo(colorStart, true),
						new PointD(xCenter + radius, focusCoord), new ColorInfo(colorEnd, true),
						CycleCodes.fromCode(numCycles) != CycleCodes.NO_CYCLE);
			} 
			catch (Exception e) 
			{
				Diagnostics2.logThrowable(e);
				// The fallback keeps focusCoord as given, unlike the direct path below.
				shader = new SimpleShader(xCenter,
						FlagCodes.invertDirection(colorEnd),
						CycleCodes.fromCode(numCycles), focusCoord, fractions, radius);
			}
		} else {
			// The direct path remaps the focus. For example, focusCoord 0.5 becomes 1.8 × 0.5 −
			// 0.799 = 0.101.
			shader = new SimpleShader(xCenter,
					FlagCodes.invertDirection(colorEnd),
					CycleCodes.fromCode(numCycles), 1.8f * focusCoord - 0.799f,
					fractions, radius);
		}

		return shader;
	}

	@Override
	public ShaderContext createPattern(final float xCenter,
			final int colorStart,final int colorEnd, final int numCycles,
			final float focusCoord, final float[] fractions,
			final float radius, final AffineMatrix3 matrix,
			final AffineMatrix3 gradientTransform,
			final int colorSpace)
	{
		ShaderContext shader = null;
	
			try 
			{
				shader = new GradientShader(ColorModel.getDefault(), axisMatrix(matrix, gradientTransform),
						new PointD(xCenter, focusCoord), new ColorInfo(colorStart, true),
						new PointD(xCenter + radius, focusCoord), new ColorInfo(colorEnd, true),
						CycleCodes.fromCode(numCycles) != CycleCodes.NO_CYCLE);
			} 
			catch (Exception e) 
			{
				Diagnostics2.logThrowable(e);
				shader = new SimpleShader(xCenter,
						FlagCodes.invertDirection(colorEnd),
						CycleCodes.fromCode(numCycles), focusCoord, fractions, radius);
			}		

		return shader;
	}

	/** The gradient's axis runs from the centre over the radius, under the matrix and then the gradient's own transform. */
	private static AffineMatrix3 axisMatrix(AffineMatrix3 matrix, AffineMatrix3 gradientTransform)
	{
		// A null matrix starts from a new AffineMatrix3, and gradientTransform is then
		// concatenated onto it.
		AffineMatrix3 result = matrix == null ? new AffineMatrix3() : new AffineMatrix3(matrix);
		if (gradientTransform != null) {
			result.concatenate(gradientTransform);
		}
		return result;
	}
}
