package com.spire.pdf.packages;

/**
 * A brush that fills shapes and text: a solid colour, a hatch pattern or an image. Each brush
 * copies itself and gives the colour that stands for it where only one colour can be drawn.
 */
public abstract class Brush2 {
    /**
     * A copy of the brush that can be changed without changing this one.
     */
    public abstract Object deepClone();

    /**
     * The colour that stands for the brush.
     */
    public abstract ColorInfo getColorInfo();

    /**
     * Releases what the brush holds. The brushes here hold only values, so there is nothing to
     * release; subclasses that hold more override it.
     */
    public void dispose() {
    }
}
