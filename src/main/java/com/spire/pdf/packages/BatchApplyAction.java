package com.spire.pdf.packages;

public class BatchApplyAction implements Action {

    public final LockedPdfGraphics target;
    public final GlyphStyle state;
    public final RectF2[] entries;


    public BatchApplyAction(LockedPdfGraphics target, GlyphStyle state, RectF2[] entries) {
        this.target = target;
        this.state = state;
        this.entries = entries;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(this.target).fillRectangles(this.state, this.entries);
    }
}
