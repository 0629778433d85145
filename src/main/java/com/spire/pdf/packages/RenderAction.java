/*
 * Stores the arguments of one drawElement call so it can run later. execute looks up the delegate
 * for the stored context when it runs, not when the action is built, and passes every stored field
 * to it unchanged.
 */
package com.spire.pdf.packages;

public class RenderAction implements Action
{
    public final LockedPdfGraphics context;
    public final EnhancedMetafile source;
    public final IntPoint3 target;
    public final Rectangle3 options;
    public final int index;
    public final DeferredOperation2 callback;

    public RenderAction(LockedPdfGraphics context, EnhancedMetafile source, IntPoint3 target, Rectangle3 options, int index, DeferredOperation2 callback)
    {
        this.context = context;
        this.source = source;
        this.target = target;
        this.options = options;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void execute()
    {
        LockedPdfGraphics.getDelegate(context).drawElement(source, target, options, index, callback);
    }
}
