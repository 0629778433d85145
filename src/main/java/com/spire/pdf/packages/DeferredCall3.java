/*
 * Defers a rectangle drawing call. It captures a LockedPdfGraphics, a StrokePen and a
 * PdfRectangle2, and on invoke draws them through LockedPdfGraphics.getDelegate.
 */
package com.spire.pdf.packages;

public class DeferredCall3 implements Action {
    public final LockedPdfGraphics proto;
    public final StrokePen tree;
    public final PdfRectangle2 pen;

    public DeferredCall3(LockedPdfGraphics proto, StrokePen tree, PdfRectangle2 pen) {
        this.proto = proto;
        this.tree = tree;
        this.pen = pen;
    }

    @Override
    public void invoke() {
        LockedPdfGraphics.getDelegate(this.proto).drawRectangle(this.tree, this.pen);
    }
}
