/*
 * Captures an image-draw call on a locked canvas, with its image, rectangle, offsets, size and
 * alignment, to run later as an action.
 */
package com.spire.pdf.packages;

public class TextDrawCommand2 implements Action {

    public final LockedPdfGraphics canvas;

    public final Image2 brush;

    public final Rectangle3 position;

    public final float left;

    public final float top;

    public final float width;

    public final float height;

    public final int alignment;

    public TextDrawCommand2(LockedPdfGraphics canvas, Image2 brush, Rectangle3 position, float left,
                            float top, float width, float height, int alignment) {
        this.canvas = canvas;
        this.brush = brush;
        this.position = position;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.alignment = alignment;
    }

    @Override
    public void draw() {
        // The canvas delegate is looked up when draw runs, not when the command is built, and the
        // captured values are passed on unchanged.
        LockedPdfGraphics.getDelegate(canvas)
                .drawImage(brush, position, left, top, width, height, alignment);
    }

}
