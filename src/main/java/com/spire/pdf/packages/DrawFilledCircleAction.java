/*
 * Holds an image, two floats, a rectangle and an int and, on run, passes them in constructor order
 * to drawImage on the delegate of the stored context; nothing is drawn until run is called.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawFilledCircleAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final float first;
    public final float second;
    public final PdfRectangle2 rectangle;
    public final int third;

    public DrawFilledCircleAction(LockedPdfGraphics context, Image2 image, float first, float second, PdfRectangle2 rectangle, int third) {
        this.context = context;
        this.image = image;
        this.first = first;
        this.second = second;
        this.rectangle = rectangle;
        this.third = third;
    }

    /**
     * The rectangle goes third in the call, between the floats and the int, as in the constructor.
     */
    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, first, second, rectangle, third);
    }
}
