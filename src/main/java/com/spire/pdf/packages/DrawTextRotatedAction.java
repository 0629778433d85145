/*
 * Captures an image draw with points, a rectangle, an int, a pattern, a DeferredOperation and a
 * second int. It carries one more argument than the pattern-and-operation variant above, and the
 * draw is deferred until run().
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawTextRotatedAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final Point4[] points;
    public final PdfRectangle2 rectangle;
    public final int first;
    public final PatternRef pattern;
    public final DeferredOperation operation;
    public final int second;

    public DrawTextRotatedAction(LockedPdfGraphics context, Image2 image, Point4[] points, PdfRectangle2 rectangle, int first, PatternRef pattern, DeferredOperation operation, int second) {
        this.context = context;
        this.image = image;
        this.points = points;
        this.rectangle = rectangle;
        this.first = first;
        this.pattern = pattern;
        this.operation = operation;
        // The second int goes last to drawImage, after operation. Reordering the constructor
        // arguments would shift every value into a different parameter of drawImage.
        this.second = second;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, points, rectangle, first, pattern, operation, second);
    }
}
