package com.spire.pdf.packages;

/**
 * Makes the colour matrices ({@link AffineMatrix2}) a picture's colour settings are drawn with:
 * the greyscale one, the one of a brightness and a contrast (each from 0 to 1, 0.5 leaving the
 * colours as they are), and the one that scales the alpha.
 */
public final class PointFactory {
    private static final float RED_WEIGHT = 0.299F;
    private static final float GREEN_WEIGHT = 0.587F;
    private static final float BLUE_WEIGHT = 0.114F;
    private static final float MAX_CONTRAST = 0.99F;

    private PointFactory() {
    }

    /** The greyscale matrix: each colour channel becomes the pixel's luminance. */
    public static AffineMatrix2 createDefaultChild() {
        AffineMatrix2 matrix = new AffineMatrix2();
        for (int column = 0; column < 3; column++) {
            matrix.set(0, column, RED_WEIGHT);
            matrix.set(1, column, GREEN_WEIGHT);
            matrix.set(2, column, BLUE_WEIGHT);
        }
        return matrix;
    }

    /** The matrix of the brightness and the contrast. */
    public static AffineMatrix2 createScaledChild(float brightness, float contrast) {
        return create(brightness, contrast);
    }

    /**
     * The matrix of the brightness and the contrast: the colours are stretched around mid-grey
     * by the contrast (flat at 0, as they are at 0.5, steeper above), then shifted by the
     * brightness (black at 0, white at 1).
     */
    public static AffineMatrix2 create(float brightness, float contrast) {
        float c = Math.max(0.0F, Math.min(MAX_CONTRAST, contrast));
        float scale = c <= 0.5F ? 2.0F * c : 1.0F / (2.0F * (1.0F - c));
        float shift = 0.5F * (1.0F - scale) + (2.0F * brightness - 1.0F);
        AffineMatrix2 matrix = new AffineMatrix2();
        for (int channel = 0; channel < 3; channel++) {
            matrix.set(channel, channel, scale);
            matrix.set(4, channel, shift);
        }
        return matrix;
    }

    /** The matrix that scales each pixel's alpha by the given alpha (0 to 255). */
    public static AffineMatrix2 createPaint(int alpha) {
        AffineMatrix2 matrix = new AffineMatrix2();
        matrix.set(3, 3, alpha / 255.0F);
        return matrix;
    }
}
