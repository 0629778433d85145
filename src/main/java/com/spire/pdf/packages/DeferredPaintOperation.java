/*
 * Captures every argument of one image draw on a locked graphics object so it can run later as an
 * Action. execute replays the call with the stored values on the delegate that
 * LockedPdfGraphics.getDelegate returns for the stored canvas.
 */
package com.spire.pdf.packages;

public class DeferredPaintOperation implements Action {
    public final LockedPdfGraphics canvas;
    public final Image2 brush;
    public final Rectangle3 rectangle;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final int mode;
    public final PatternRef format;
    public final DeferredOperation options;
    /**
     * All fields are final and set once. The replay therefore uses the same references given at
     * construction, though any mutable objects they point to are not copied here.
     */
    public final LongWrapper callback;

    public DeferredPaintOperation(LockedPdfGraphics canvas,
                                  Image2 brush, Rectangle3 rectangle, float startX,
                                  float startY, float endX, float endY, int mode, PatternRef format,
                                  DeferredOperation options, LongWrapper callback) {
        this.canvas = canvas;
        this.brush = brush;
        this.rectangle = rectangle;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.mode = mode;
        this.format = format;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // The delegate is looked up when execute runs, not when the operation is built.
        LockedPdfGraphics.getDelegate(this.canvas).
                drawImage(this.brush, this.rectangle,
                        this.startX, this.startY, this.endX, this.endY,
                        this.mode, this.format, this.options,
                        this.callback);
    }
}
