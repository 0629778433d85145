/*
 * Captures an image drawn unscaled at a single IntPoint3. The draw waits until run() is called.
 */
package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImageUnscaled on the delegate canvas while the lock is held.
public class DrawTextLabelAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final IntPoint3 intPoint;

    public DrawTextLabelAction(LockedPdfGraphics context, Image2 image, IntPoint3 intPoint) {
        this.context = context;
        this.image = image;
        this.intPoint = intPoint;
    }

    @Override
    public void run() {
        // The image and the point are passed unchanged; this class does no scaling or offset of
        // its own.
        LockedPdfGraphics.getDelegate(context).drawImageUnscaled(image, intPoint);
    }
}
