package com.spire.pdf.packages;

/**
 * Makes the images an image codec reads pixels into: of the given size, packed ARGB where the
 * pixels carry alpha, else packed RGB.
 */
public class GraphicFactory {

    public Image createImage(int width, int height, boolean hasAlpha) {
        return new Image(width, height, hasAlpha ? 2 : 1);
    }
}
