/*
 * Stores an image, a rectangle and five integers and, when run is called, replays them as one
 * drawImage call on the canvas LockedPdfGraphics.getDelegate gives for the context.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawImageScaledAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final Rectangle3 rect;
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;

    public DrawImageScaledAction(LockedPdfGraphics context, Image2 image, Rectangle3 rect, int first, int second, int third, int fourth, int fifth) {
        this.context = context;
        this.image = image;
        this.rect = rect;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public void run() {
        // The fields go through in constructor order; image and rect are held by reference, so
        // edits made to them before run show in the drawing.
        LockedPdfGraphics.getDelegate(context).drawImage(image, rect, first, second, third, fourth, fifth);
    }
}
