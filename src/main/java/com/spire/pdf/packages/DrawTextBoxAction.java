/*
 * Captures the widest image draw here: points, a rectangle, an int, a PatternRef and a
 * DeferredOperation. All of them are held until run() forwards them together.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawTextBoxAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final Point4[] points;
    public final PdfRectangle2 rectangle;
    public final int value;
    public final PatternRef pattern;
    public final DeferredOperation operation;

    public DrawTextBoxAction(LockedPdfGraphics context, Image2 image, Point4[] points, PdfRectangle2 rectangle, int value, PatternRef pattern, DeferredOperation operation) {
        this.context = context;
        this.image = image;
        this.points = points;
        this.rectangle = rectangle;
        this.value = value;
        this.pattern = pattern;
        // operation is only handed to drawImage as an argument. This class never invokes it
        // itself, so whatever it does happens inside the delegate's drawImage.
        this.operation = operation;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, points, rectangle, value, pattern, operation);
    }
}
