package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawPointAtAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final int first;
    public final int second;

    public DrawPointAtAction(LockedPdfGraphics context, Image2 image, int first, int second) {
        this.context = context;
        this.image = image;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, first, second);
    }
}
