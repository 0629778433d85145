package com.spire.pdf.packages;

/**
 * Deferred pie outline on the graphics' delegate with the given pen, bounds and angles.
 */
public class DeferredDraw implements Action
{
    public final PdfRectangle2 matrix;
    public final float x, y;
    public final LockedPdfGraphics g;
    public final StrokePen brush;

    public DeferredDraw(final LockedPdfGraphics g, final StrokePen brush, final PdfRectangle2 matrix, final float x, final float y)
    {
        this.g = g;
        this.brush = brush;
        this.matrix = matrix;
        this.x = x;
        this.y = y;
    }

    @Override
    public void render()
    {
        LockedPdfGraphics.getDelegate(g).drawPie(brush, matrix, x, y);
    }
}
