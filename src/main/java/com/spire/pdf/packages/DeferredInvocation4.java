/*
 * Holds a graphics object, a pen and a rectangle so an ellipse can be drawn later; run() fetches
 * the graphics delegate at call time and draws it.
 */
package com.spire.pdf.packages;

public class DeferredInvocation4 implements Action {
    public final LockedPdfGraphics store;

    public final StrokePen key;

    public final RectF2 callback;

    public DeferredInvocation4(LockedPdfGraphics firstArg, StrokePen secondArg, RectF2 thirdArg) {
        this.store = firstArg;
        this.key = secondArg;
        this.callback = thirdArg;
    }

    @Override
    public void run() {
        (LockedPdfGraphics.getDelegate(this.store)).drawEllipse(this.key, this.callback);
    }
}
