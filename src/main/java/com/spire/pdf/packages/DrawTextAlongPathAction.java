/*
 * Captures an image draw that takes an IntPoint3 array, a rectangle and an int. The call to the
 * delegate happens only when run() is invoked.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawTextAlongPathAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    /**
     * The array is kept by reference, not copied, so points changed before run() are the ones
     * drawn.
     */
    public final IntPoint3[] intPoints;
    public final Rectangle3 rect;
    public final int value;

    public DrawTextAlongPathAction(LockedPdfGraphics context, Image2 image, IntPoint3[] intPoints, Rectangle3 rect, int value) {
        this.context = context;
        this.image = image;
        this.intPoints = intPoints;
        this.rect = rect;
        this.value = value;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, intPoints, rect, value);
    }
}
