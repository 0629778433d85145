package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawTextTransformedAction extends BatchCommand {
    public DrawTextTransformedAction(LockedPdfGraphics context, Image2 image, IntPoint3[] intPoints, Rectangle3 rect, int value, PatternRef pattern, DeferredOperation operation) {
        super(context, image, intPoints, rect, value, pattern, operation);
    }
}
