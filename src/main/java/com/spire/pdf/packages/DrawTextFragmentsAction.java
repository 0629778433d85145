package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawTextFragmentsAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final Point4[] points;

    public DrawTextFragmentsAction(LockedPdfGraphics context, Image2 image, Point4[] points) {
        this.context = context;
        this.image = image;
        this.points = points;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, points);
    }
}
