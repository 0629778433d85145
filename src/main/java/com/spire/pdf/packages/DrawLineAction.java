package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawLineAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final Rectangle3 rect1;
    public final Rectangle3 rect2;
    public final int value;

    public DrawLineAction(LockedPdfGraphics context, Image2 image, Rectangle3 rect1, Rectangle3 rect2, int value) {
        this.context = context;
        this.image = image;
        this.rect1 = rect1;
        this.rect2 = rect2;
        this.value = value;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, rect1, rect2, value);
    }
}
