package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawTextTransformedAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final IntPoint3[] intPoints;
    public final Rectangle3 rect;
    public final int value;
    public final PatternRef pattern;
    public final DeferredOperation operation;

    public DrawTextTransformedAction(LockedPdfGraphics context, Image2 image, IntPoint3[] intPoints, Rectangle3 rect, int value, PatternRef pattern, DeferredOperation operation) {
        this.context = context;
        this.image = image;
        this.intPoints = intPoints;
        this.rect = rect;
        this.value = value;
        this.pattern = pattern;
        this.operation = operation;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, intPoints, rect, value, pattern, operation);
    }
}
