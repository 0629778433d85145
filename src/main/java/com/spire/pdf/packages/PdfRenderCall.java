/*
 * Captures a graphics context, a pen and four points so that drawing one Bezier curve can be
 * deferred. A later call to invoke passes them to drawBezier on whatever
 * LockedPdfGraphics.getDelegate returns for the context.
 */
package com.spire.pdf.packages;

public class PdfRenderCall implements Action
{
    public final LockedPdfGraphics context;
    public final StrokePen style;
    public final Point4 point1;
    public final Point4 point2;
    public final Point4 point3;
    public final Point4 point4;

    public PdfRenderCall(LockedPdfGraphics context, StrokePen style, Point4 point1, Point4 point2, Point4 point3, Point4 point4)
    {
        this.context = context;
        this.style = style;
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.point4 = point4;
    }

    @Override
    public void invoke()
    {
        LockedPdfGraphics.getDelegate(context).drawBezier(style, point1, point2, point3, point4);
    }
}
