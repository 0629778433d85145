package com.spire.pdf.packages;

public class PdfRenderCall implements Action
{
    public final LockedPdfGraphics context;
    public final StrokeStyle style;
    public final Origin point1;
    public final Origin point2;
    public final Origin point3;
    public final Origin point4;

    public PdfRenderCall(LockedPdfGraphics context, StrokeStyle style, Origin point1, Origin point2, Origin point3, Origin point4)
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
