/*
 * Defers a fillRectangles call. It keeps the context, brush and rectangle array, and execute looks
 * up the context's delegate and passes it the stored array.
 */
package com.spire.pdf.packages;

public class ShapeRenderAction implements Action
{
    public final LockedPdfGraphics context;
    public final Brush2 operation;
    public final Rectangle3[]items;

    public ShapeRenderAction(LockedPdfGraphics context, Brush2 operation, Rectangle3 []items)
    {
        this.context = context;
        this.operation = operation;
        this.items = items;
    }

    @Override
    public void execute()
    {
        LockedPdfGraphics.getDelegate(context).fillRectangles(operation, items);
    }
}
