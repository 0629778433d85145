/*
 * Holds a graphics owner, a brush and a clip so that run() can later fill that clip region with
 * the brush through the owner's delegate.
 */
package com.spire.pdf.packages;

public class DeferredAction3 implements Action {
    public final LockedPdfGraphics owner;
    public final Brush2 target;
    public final ClipShape context;

    public DeferredAction3(LockedPdfGraphics graphics, Brush2 style, ClipShape clip) {
        owner = graphics;
        target = style;
        context = clip;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(owner).fillRegion(target, context);
    }
}
