/*
 * Deferred image draw: it captures a locked graphics context, an image and a target rectangle, and
 * render draws the image there through the context's delegate.
 */
package com.spire.pdf.packages;

public class PendingRender2 implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public PendingRender2(LockedPdfGraphics context, Image2 image, float x, float y, float width, float height) {
        this.context = context;
        this.image = image;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void render() {
        // The delegate is looked up when render runs, not when the action is created.
        BitmapGraphics renderer = LockedPdfGraphics.getDelegate(this.context);
        renderer.drawImage(this.image, this.x, this.y, this.width, this.height);
    }
}
