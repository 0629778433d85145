package com.spire.pdf.packages;

public class RenderAction implements Action
{
    public final LockedPdfGraphics context;
    public final Image2 source;
    public final Origin target;
    public final Rectangle3 options;
    public final int index;
    public final TaskListener callback;

    public RenderAction(LockedPdfGraphics context, Image2 source, Origin target, Rectangle3 options, int index, TaskListener callback)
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
