package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawEllipseAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final Rectangle3 rect;
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;
    public final int fifth;
    public final PatternRef pattern;

    public DrawEllipseAction(LockedPdfGraphics context, Image2 image, Rectangle3 rect, float first, float second, float third, float fourth, int fifth, PatternRef pattern) {
        this.context = context;
        this.image = image;
        this.rect = rect;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.pattern = pattern;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, rect, first, second, third, fourth, fifth, pattern);
    }
}
