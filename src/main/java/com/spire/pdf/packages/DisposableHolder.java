/*
 * Release action that, when release is called, disposes the delegate obtained from the held
 * LockedPdfGraphics.
 */
package com.spire.pdf.packages;

public class DisposableHolder implements Action {
    public DisposableHolder(LockedPdfGraphics lockedBitmap) {
        this.resource = lockedBitmap;
    }

    public final LockedPdfGraphics resource;

    @Override
    public void release() {
        LockedPdfGraphics.getDelegate(resource).dispose();
    }
}
