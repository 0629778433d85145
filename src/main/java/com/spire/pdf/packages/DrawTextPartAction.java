package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawTextPartAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final int first;
    public final int second;
    public final Rectangle3 rect;
    public final int third;

    public DrawTextPartAction(LockedPdfGraphics context, Image2 image, int first, int second, Rectangle3 rect, int third) {
        this.context = context;
        this.image = image;
        this.first = first;
        this.second = second;
        this.rect = rect;
        this.third = third;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, first, second, rect, third);
    }
}
