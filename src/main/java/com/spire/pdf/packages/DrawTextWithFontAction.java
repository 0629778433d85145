package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawString on the delegate canvas while the lock is held.
public class DrawTextWithFontAction implements Action {
    public final LockedPdfGraphics context;
    public final String text;
    public final FontCache font;
    public final Brush2 brush;
    public final Point4 point;

    public DrawTextWithFontAction(LockedPdfGraphics context, String text, FontCache font, Brush2 brush, Point4 point) {
        this.context = context;
        this.text = text;
        this.font = font;
        this.brush = brush;
        this.point = point;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawString(text, font, brush, point);
    }
}
