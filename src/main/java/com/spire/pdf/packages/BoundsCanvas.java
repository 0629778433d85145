package com.spire.pdf.packages;

/**
 * A drawing surface that lays down no pixels and keeps the bounds of what is drawn on it, in
 * device space (as the transform places it): a metafile page is played onto it to find the area
 * its records cover.
 */
public class BoundsCanvas extends FontMetrics {
    private double left = Double.POSITIVE_INFINITY;
    private double top = Double.POSITIVE_INFINITY;
    private double right = Double.NEGATIVE_INFINITY;
    private double bottom = Double.NEGATIVE_INFINITY;

    public BoundsCanvas() {
        super((Image) null);
    }

    /** The union of the bounds of everything drawn, or null while nothing was drawn. */
    public PdfRectangle2 getBounds() {
        if (left > right || top > bottom) {
            return null;
        }
        return new PdfRectangle2((float) left, (float) top, (float) (right - left), (float) (bottom - top));
    }

    private void include(double x, double y, double width, double height) {
        double[] corners = {x, y, x + width, y, x, y + height, x + width, y + height};
        getCurrentMatrix().transform(corners, 0, corners, 0, 4);
        for (int i = 0; i < corners.length; i += 2) {
            left = Math.min(left, corners[i]);
            right = Math.max(right, corners[i]);
            top = Math.min(top, corners[i + 1]);
            bottom = Math.max(bottom, corners[i + 1]);
        }
    }

    private void include(GraphicsCanvas shape) {
        IntRect box = shape.getTransform();
        include(box.getX(), box.getY(), box.getWidth(), box.getHeight());
    }

    @Override
    public void fill(FloatRectangle rect) {
        include(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void fillRect(int x, int y, int width, int height) {
        include(x, y, width, height);
    }

    /** Outlines, paths and glyph runs all come here, as their filled shapes. */
    @Override
    public void fillShape(GraphicsCanvas shape) {
        include(shape);
    }

    @Override
    public void drawShape(GraphicsCanvas shape) {
        include(shape);
    }

    /** Images, placed by a transform or not, all come here. */
    @Override
    public boolean drawImage(Image image, int x, int y, int width, int height, ColorInfo background,
                             Predicate observer) {
        if (width > 0 && height > 0) {
            include(x, y, width, height);
        }
        return true;
    }
}
