package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawString on the delegate canvas while the lock is held.
public class DrawTextWithFontAction extends DeferredRegistration {
    public DrawTextWithFontAction(LockedPdfGraphics context, String text, FontCache font, Brush2 brush, Point4 point) {
        super(context, text, font, brush, point);
    }
}
