package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class FillPaintAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final PdfRectangle2 rectangle;

    public FillPaintAction(LockedPdfGraphics context, Image2 image, PdfRectangle2 rectangle) {
        this.context = context;
        this.image = image;
        this.rectangle = rectangle;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, rectangle);
    }
}
