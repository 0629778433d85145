package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class FillPathAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final Rectangle3 rect;

    public FillPathAction(LockedPdfGraphics context, Image2 image, Rectangle3 rect) {
        this.context = context;
        this.image = image;
        this.rect = rect;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, rect);
    }
}
