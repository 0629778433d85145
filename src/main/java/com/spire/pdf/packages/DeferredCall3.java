package com.spire.pdf.packages;

public class DeferredCall3 implements Action {
    public final ActionContext2 proto;
    public final StrokeStyle tree;
    public final PdfRectangle2 pen;

    public DeferredCall3(ActionContext2 proto, StrokeStyle tree, PdfRectangle2 pen) {
        this.proto = proto;
        this.tree = tree;
        this.pen = pen;
    }

    @Override
    public void invoke() {
        ActionContext2.getDelegate(this.proto).setFillColor(this.tree, this.pen);
    }
}
