package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawGradientAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final PdfRectangle2 rectangle1;
    public final PdfRectangle2 rectangle2;
    public final int value;

    public DrawGradientAction(LockedPdfGraphics context, Image2 image, PdfRectangle2 rectangle1, PdfRectangle2 rectangle2, int value) {
        this.context = context;
        this.image = image;
        this.rectangle1 = rectangle1;
        this.rectangle2 = rectangle2;
        this.value = value;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, rectangle1, rectangle2, value);
    }
}
