/*
 * Captures one string draw into a rectangle with a style, so that nothing is drawn until run() is
 * called. The call can then be made later, from wherever the action is run.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawString on the delegate canvas while the lock is held.
public class DrawStringColoredAction implements Action {
    public final LockedPdfGraphics context;
    public final String text;
    public final FontCache font;
    public final Brush2 brush;
    public final PdfRectangle2 rectangle;
    public final StrokeStyle style;

    public DrawStringColoredAction(LockedPdfGraphics context, String text, FontCache font, Brush2 brush, PdfRectangle2 rectangle, StrokeStyle style) {
        this.context = context;
        this.text = text;
        this.font = font;
        this.brush = brush;
        this.rectangle = rectangle;
        this.style = style;
    }

    @Override
    public void run() {
        // The five captured values reach drawString in the same order the constructor took them,
        // after context.
        LockedPdfGraphics.getDelegate(context).drawString(text, font, brush, rectangle, style);
    }
}
