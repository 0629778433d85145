package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfRGBColor;

/**
 * How a two-colour gradient spreads along its line: at each position (0 at the start, 1 at the
 * end) a factor tells how far the colour has gone from the start colour towards the end colour.
 * A gradient brush turns it into its colour stops by mixing its two colours by each factor, in
 * the brush's colour space.
 */
public class ColorBlendProvider {
    private float[] factors = new float[0];
    private float[] positions = new float[0];

    public void setFactors(float[] factors) {
        this.factors = factors;
    }

    public void setPositions(float[] positions) {
        this.positions = positions;
    }

    /** A blend with copies of this one's factors and positions. */
    public ColorBlendProvider copy() {
        ColorBlendProvider copy = new ColorBlendProvider();
        copy.factors = factors == null ? null : factors.clone();
        copy.positions = positions == null ? null : positions.clone();
        return copy;
    }

    public ColorBlendProvider deepCopy() {
        return copy();
    }

    /** The colour stops of a linear gradient from the first colour to the second. */
    public ColorShading createColorShading(PdfRGBColor[] colors, ColorSpaceType3 space) {
        return createColorStops(colors, space);
    }

    /** The colour stops, one a position, of a gradient from the first colour to the second. */
    public ColorShading createColorStops(PdfRGBColor[] colors, ColorSpaceType3 space) {
        if (colors == null || colors.length != 2) {
            throw new IllegalArgumentException("colors");
        }
        if (factors == null || positions == null || factors.length != positions.length) {
            throw new IllegalStateException("The blend needs as many factors as positions.");
        }
        PdfRGBColor[] stops = new PdfRGBColor[factors.length];
        for (int i = 0; i < factors.length; i++) {
            stops[i] = mix(colors[0], colors[1], factors[i], space);
        }
        ColorShading shading = new ColorShading(stops.length);
        shading.setPositions(positions.clone());
        shading.setColors(stops);
        return shading;
    }

    private static PdfRGBColor mix(PdfRGBColor start, PdfRGBColor end, float factor, ColorSpaceType3 space) {
        switch (space) {
            case GRAY:
                return new PdfRGBColor(lerp(start.getGray(), end.getGray(), factor));
            case CMYK:
                return new PdfRGBColor(lerp(start.getC(), end.getC(), factor), lerp(start.getM(), end.getM(), factor),
                        lerp(start.getY(), end.getY(), factor), lerp(start.getK(), end.getK(), factor));
            default:
                return new PdfRGBColor(lerp(start.getRed(), end.getRed(), factor),
                        lerp(start.getGreen(), end.getGreen(), factor), lerp(start.getBlue(), end.getBlue(), factor));
        }
    }

    private static float lerp(float from, float to, float factor) {
        return from + (to - from) * factor;
    }
}
