/*
 * Captures the arguments of one text-drawing call in final fields so it can run later as an
 * Action, and run passes them unchanged to the context's delegate.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawString on the delegate canvas while the lock is held.
public class DrawTextAction implements Action {
    public final LockedPdfGraphics context;
    public final String text;
    public final FontCache font;
    public final Brush2 brush;
    public final Point4 point;
    public final StrokeStyle style;

    public DrawTextAction(LockedPdfGraphics context, String text, FontCache font, Brush2 brush, Point4 point, StrokeStyle style) {
        this.context = context;
        this.text = text;
        this.font = font;
        this.brush = brush;
        this.point = point;
        this.style = style;
    }

    @Override
    public void run() {
        // The delegate is fetched from the context when run executes, not when the action is
        // built.
        LockedPdfGraphics.getDelegate(context).drawString(text, font, brush, point, style);
    }
}
