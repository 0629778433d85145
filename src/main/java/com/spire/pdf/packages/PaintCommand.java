package com.spire.pdf.packages;

public class PaintCommand implements Action {
    public final LockedPdfGraphics    page;
    public final DecodedImageData  resources;
    public final Rectangle         transform;
    public final float             x;
    public final float             y;
    public final float             width;
    public final float             height;
    public final int               mode;
    public final PatternRef        pen;

    public PaintCommand(LockedPdfGraphics page, DecodedImageData resources, Rectangle transform, float x, float y, float width, float height, int mode, PatternRef pen) {
        this.page = page;
        this.resources = resources;
        this.transform = transform;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.mode = mode;
        this.pen = pen;
    }

    @Override
    public void execute() {
        LockedPdfGraphics.getDelegate(page).drawEllipse(resources, transform, x, y, width, height, mode, pen);
    }
}
