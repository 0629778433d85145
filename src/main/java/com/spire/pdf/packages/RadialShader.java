package com.spire.pdf.packages;

import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * The shader of a radial (type 3) shading: the platform's radial gradient around the start
 * circle's centre, its colours at the given stops, extended by the tile mode.
 */
public class RadialShader extends RadialGradient {
    public RadialShader(FloatPoint center, float radius, int[] colors, float[] locations, Shader.TileMode tileMode) {
        super(center.getX(), center.getY(), radius, colors, locations, tileMode);
    }
}
