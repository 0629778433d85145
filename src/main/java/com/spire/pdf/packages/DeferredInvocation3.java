/*
 * Records the arguments of one drawImage call and replays them when run is called, passing them
 * unchanged to the delegate that LockedPdfGraphics.getDelegate gives for the owner.
 */
package com.spire.pdf.packages;

public class DeferredInvocation3 implements Action {
    public final LockedPdfGraphics owner;
    public final Image2 image;
    public final Rectangle3 target;
    public final int columns;
    public final int rows;
    public final int depth;
    public final int offsetX;
    public final int offsetY;
    public final PatternRef options;
    public final DeferredOperation listener;

    public DeferredInvocation3(LockedPdfGraphics owner, Image2 image, Rectangle3 target, int columns, int rows, int depth, int offsetX, int offsetY, PatternRef options, DeferredOperation listener) {
        this.owner = owner;
        this.image = image;
        this.target = target;
        this.columns = columns;
        this.rows = rows;
        this.depth = depth;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.options = options;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The delegate is fetched each time run executes, not when the action is built.
        LockedPdfGraphics.getDelegate(this.owner).drawImage(this.image, this.target, this.columns, this.rows, this.depth, this.offsetX, this.offsetY, this.options, this.listener);
    }
}
