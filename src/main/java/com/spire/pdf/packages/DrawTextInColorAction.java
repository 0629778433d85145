/*
 * Captures a string draw into a rectangle with a font and brush but no style. It is the shorter
 * drawString overload, and the draw waits for run().
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawString on the delegate canvas while the lock is held.
public class DrawTextInColorAction implements Action {
    public final LockedPdfGraphics context;
    public final String text;
    public final FontCache font;
    public final Brush2 brush;
    public final PdfRectangle2 rectangle;

    public DrawTextInColorAction(LockedPdfGraphics context, String text, FontCache font, Brush2 brush, PdfRectangle2 rectangle) {
        this.context = context;
        this.text = text;
        this.font = font;
        this.brush = brush;
        this.rectangle = rectangle;
    }

    @Override
    public void run() {
        // Unlike the styled variant, only four values are forwarded, so the delegate's own
        // handling of the missing style applies.
        LockedPdfGraphics.getDelegate(context).drawString(text, font, brush, rectangle);
    }
}
