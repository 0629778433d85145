package com.spire.pdf.packages;

/**
 * Hands the decoded pixels of an image region to a row sink: for each region it is given (the
 * decoded one or a part of it), the rows of that region, with its first and last points.
 */
public class RowVisitor implements PayloadProcessor {
    private final int[] pixels;
    private final RowSink target;
    private final Rectangle bounds;

    /**
     * @param pixels the pixels of {@code bounds}, row after row
     * @param target where the rows go
     * @param bounds the region the pixels cover
     */
    public RowVisitor(int[] pixels, RowSink target, Rectangle bounds) {
        this.pixels = pixels;
        this.target = target;
        this.bounds = bounds;
    }

    @Override
    public void process(Rectangle region) {
        int[] rows = pixels;
        if (region.getLeft() != bounds.getLeft() || region.getTop() != bounds.getTop()
                || region.getWidth() != bounds.getWidth() || region.getHeight() != bounds.getHeight()) {
            rows = new int[region.getWidth() * region.getHeight()];
            for (int y = 0; y < region.getHeight(); y++) {
                int from = (region.getTop() - bounds.getTop() + y) * bounds.getWidth() + region.getLeft() - bounds.getLeft();
                System.arraycopy(pixels, from, rows, y * region.getWidth(), region.getWidth());
            }
        }
        target.write(region.Clone(), rows, region.getLocation().Clone(), new IntPoint4(region.getRight(), region.getBottom()));
    }
}
