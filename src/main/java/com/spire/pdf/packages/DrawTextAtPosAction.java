/*
 * Captures a string draw placed by two floats, with a font, brush and style. No layout happens
 * here; the values wait for run().
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawString on the delegate canvas while the lock is held.
public class DrawTextAtPosAction implements Action {
    public final LockedPdfGraphics context;
    public final String text;
    public final FontCache font;
    public final Brush2 brush;
    public final float first;
    public final float second;
    public final StrokeStyle style;

    public DrawTextAtPosAction(LockedPdfGraphics context, String text, FontCache font, Brush2 brush, float first, float second, StrokeStyle style) {
        this.context = context;
        this.text = text;
        this.font = font;
        this.brush = brush;
        // The floats are forwarded in constructor order. The public final fields can be read but
        // never reassigned, so each action always replays the exact values it was built with.
        this.first = first;
        this.second = second;
        this.style = style;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawString(text, font, brush, first, second, style);
    }
}
