package com.spire.pdf.packages;

/**
 * A pen that strokes lines and outlines: the brush it paints with and the width of its line.
 */
public class StrokePen implements Disposable2 {
    private Brush2 brush;
    private float width;

    public StrokePen(Brush2 brush) {
        this(brush, 1.0f);
    }

    public StrokePen(Brush2 brush, float width) {
        this.brush = brush;
        this.width = width;
    }

    /**
     * Returns the brush the pen paints with.
     */
    public Brush2 getPath() {
        return brush;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    /**
     * Lets go of the brush; the pen is not used after this.
     */
    @Override
    public void dispose() {
        brush = null;
    }
}
