/*
 * Captures a graphics target, an image and its points so the draw can run later; execute passes
 * the image and points to the delegate obtained through LockedPdfGraphics.getDelegate.
 */
package com.spire.pdf.packages;

public class DeferredRenderTask2 implements Action
{

    public final LockedPdfGraphics target;
    public final Image2 key;
    public final Point4[] items;

    public DeferredRenderTask2(LockedPdfGraphics target, Image2 key, Point4[] items)
    {
        this.target = target;
        this.key = key;
        this.items = items;
    }

    @Override
    public void execute()
    {
        LockedPdfGraphics.getDelegate(target).drawImage(key, items);
    }
}
