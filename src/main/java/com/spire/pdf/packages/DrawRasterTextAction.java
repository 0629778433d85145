package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawRasterTextAction extends DeferredInvocation3 {
    public DrawRasterTextAction(LockedPdfGraphics context, Image2 image, Rectangle3 rect, int first, int second, int third, int fourth, int fifth, PatternRef pattern, DeferredOperation operation) {
        super(context, image, rect, first, second, third, fourth, fifth, pattern, operation);
    }
}
