package com.spire.pdf.packages;

/**
 * Shades the fills of the faces of a three-dimensional chart shape: a solid fill keeps its hue and
 * alpha and takes the given percentage of its brightness; other fills stay as they are.
 */
public final class ShadeHelper {

    private ShadeHelper() {
    }

    public static GStateData shade(GStateData fill, float percent) {
        if (!(fill instanceof ColoredAnnotation) || ((ColoredAnnotation) fill).getColor() == null) {
            return fill;
        }
        Color3 color = ((ColoredAnnotation) fill).getColor();
        float factor = Math.max(0.0f, Math.min(percent, 100.0f)) / 100.0f;
        return new ColoredAnnotation(Color3.fromArgb(color.getAlpha(),
                Math.round(color.getRed() * factor),
                Math.round(color.getGreen() * factor),
                Math.round(color.getBlue() * factor)));
    }
}
