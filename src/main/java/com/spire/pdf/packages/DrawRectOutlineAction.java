/*
 * Stores an image and four integers and, on run, passes them in constructor order to the
 * four-integer drawImage on the canvas LockedPdfGraphics.getDelegate returns for the context.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawRectOutlineAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public DrawRectOutlineAction(LockedPdfGraphics context, Image2 image, int first, int second, int third, int fourth) {
        this.context = context;
        this.image = image;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        // The image is held by reference, so edits made to it before run show up.
        LockedPdfGraphics.getDelegate(context).drawImage(image, first, second, third, fourth);
    }
}
