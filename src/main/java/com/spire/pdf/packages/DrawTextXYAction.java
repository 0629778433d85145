/*
 * Keeps a string, a font, a brush and two float coordinates from construction, and on run draws
 * that string on the canvas that LockedPdfGraphics.getDelegate returns for the context.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawString on the delegate canvas while the lock is held.
public class DrawTextXYAction implements Action {
    public final LockedPdfGraphics context;
    public final String text;
    public final FontCache font;
    public final Brush2 brush;
    /**
     * first and second go to drawString in this order, as its two position arguments.
     */
    public final float first;
    public final float second;

    public DrawTextXYAction(LockedPdfGraphics context, String text, FontCache font, Brush2 brush, float first, float second) {
        this.context = context;
        this.text = text;
        this.font = font;
        this.brush = brush;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawString(text, font, brush, first, second);
    }
}
