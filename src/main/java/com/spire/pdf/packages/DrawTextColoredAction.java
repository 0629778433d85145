package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawPie on the delegate canvas while the lock is held.
public class DrawTextColoredAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final PdfRectangle2 rectangle;
    public final float first;
    public final float second;

    public DrawTextColoredAction(LockedPdfGraphics context, StrokePen pen, PdfRectangle2 rectangle, float first, float second) {
        this.context = context;
        this.pen = pen;
        this.rectangle = rectangle;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawPie(pen, rectangle, first, second);
    }
}
