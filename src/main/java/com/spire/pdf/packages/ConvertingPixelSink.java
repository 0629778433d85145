package com.spire.pdf.packages;

/**
 * Hands pixel rows on to another sink with the image's transparent colour replaced: a pixel of
 * the colour that the image marks as transparent is written as its background colour, so that a
 * format that keeps no transparency shows what the image shows.
 */
public class ConvertingPixelSink implements RowSink {

    private final int transparentColor;
    private final int backgroundColor;
    private final RowSink target;

    public ConvertingPixelSink(int transparentColor, int backgroundColor, RowSink target) {
        this.transparentColor = transparentColor;
        this.backgroundColor = backgroundColor;
        this.target = target;
    }

    @Override
    public void writeRow(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        int[] converted = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            converted[i] = pixels[i] == transparentColor ? backgroundColor : pixels[i];
        }
        target.write(area, converted, first, last);
    }
}
