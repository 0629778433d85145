package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawRectangleAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;

    public DrawRectangleAction(LockedPdfGraphics context, Image2 image, float first, float second, float third, float fourth) {
        this.context = context;
        this.image = image;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, first, second, third, fourth);
    }
}
