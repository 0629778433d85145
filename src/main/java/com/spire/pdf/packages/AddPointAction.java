package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class AddPointAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final float first;
    public final float second;

    public AddPointAction(LockedPdfGraphics context, Image2 image, float first, float second) {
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
