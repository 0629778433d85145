package com.spire.pdf.packages;

/**
 * Makes the shader that paints a gradient: from its centre, start and end
 * colours, cycles, focus, stops and radius, its transforms and its colour
 * space.
 */
public interface ShaderCreator {
    ShaderContext createPaint(float xCenter, int colorStart, int colorEnd, int numCycles, float focusCoord,
            float[] fractions, float radius, int cycleMethod, AffineMatrix3 matrix, AffineMatrix3 gradientTransform,
            int colorSpace, PdfCanvas2 canvas);

    ShaderContext createPattern(float xCenter, int colorStart, int colorEnd, int numCycles, float focusCoord,
            float[] fractions, float radius, AffineMatrix3 matrix, AffineMatrix3 gradientTransform, int colorSpace);
}
