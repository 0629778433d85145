package com.spire.pdf.packages;

/**
 * Callback that passes a completed task handle to a Painter.
 */
public class DrawingVisitor extends CompletionCallback {
    /**
     * Creates the callback.
     *
     * @param canvas The Painter that receives the handle.
     */
    public DrawingVisitor(Painter canvas) {
        super();
        this.canvas = canvas;
    }

    /**
     * The Painter that receives the handle.
     */
    public final Painter canvas;

    /**
     * Passes the handle to the Painter.
     *
     * @param handle The completed TaskHandle.
     */
    @Override
    public void applyTo(TaskHandle handle) {
        Painter.completeTask(canvas, handle);
    }
}
