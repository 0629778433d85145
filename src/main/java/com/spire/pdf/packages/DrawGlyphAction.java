package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawGlyphAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final Point4 point;

    public DrawGlyphAction(LockedPdfGraphics context, Image2 image, Point4 point) {
        this.context = context;
        this.image = image;
        this.point = point;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, point);
    }
}
