/*
 * Captures every argument of one image draw in public final fields so the draw can be run later.
 * execute replays them on the graphics object that LockedPdfGraphics.getDelegate returns for page.
 * Objects are held by reference, so changes made to them before execute reach the draw.
 */
package com.spire.pdf.packages;

public class PaintCommand implements Action {
    public final LockedPdfGraphics    page;
    public final Image2  resources;
    public final Rectangle3         transform;
    public final float             x;
    public final float             y;
    public final float             width;
    public final float             height;
    public final int               mode;
    public final PatternRef        pen;

    public PaintCommand(LockedPdfGraphics page, Image2 resources, Rectangle3 transform, float x, float y, float width, float height, int mode, PatternRef pen) {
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
        LockedPdfGraphics.getDelegate(page).drawImage(resources, transform, x, y, width, height, mode, pen);
    }
}
