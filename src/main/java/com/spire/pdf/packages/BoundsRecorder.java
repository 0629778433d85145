package com.spire.pdf.packages;

/**
 * A drawing surface that draws nothing and records where drawing lands: the box, in device
 * space, that holds everything filled, stroked or drawn on it, each shape as the transform
 * places it. A page is rendered to it once to measure the page's bounds.
 */
public class BoundsRecorder extends FontMetrics {
    private double minX = Double.MAX_VALUE;
    private double minY = Double.MAX_VALUE;
    private double maxX = -Double.MAX_VALUE;
    private double maxY = -Double.MAX_VALUE;

    public BoundsRecorder() {
        super((Image) null);
    }

    /** Takes in the user-space corners, as the transform places them. */
    private void record(double x, double y, double width, double height) {
        double[] corners = {x, y, x + width, y, x, y + height, x + width, y + height};
        double[] device = new double[corners.length];
        AffineMatrix3 transform = getTransform();
        if (transform != null) {
            transform.transform(corners, 0, device, 0, corners.length / 2);
        } else {
            System.arraycopy(corners, 0, device, 0, corners.length);
        }
        for (int i = 0; i < device.length; i += 2) {
            minX = Math.min(minX, device[i]);
            maxX = Math.max(maxX, device[i]);
            minY = Math.min(minY, device[i + 1]);
            maxY = Math.max(maxY, device[i + 1]);
        }
    }

    private void record(GraphicsCanvas shape) {
        IntRect box = shape.getTransform();
        record(box.getX(), box.getY(), box.getWidth(), box.getHeight());
    }

    @Override
    public void fill(FloatRectangle rect) {
        record(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void fillRect(int x, int y, int width, int height) {
        record(x, y, width, height);
    }

    @Override
    public boolean drawImage(Image image, int x, int y, int width, int height, ColorInfo background,
                             Predicate observer) {
        if (width > 0 && height > 0) {
            record(x, y, width, height);
        }
        return true;
    }

    @Override
    public void fillShape(GraphicsCanvas shape) {
        record(shape);
    }

    @Override
    public void drawShape(GraphicsCanvas shape) {
        record(shape);
    }

    /** The box that holds all that was drawn, or null when nothing was. */
    public ClipBounds getBounds() {
        if (minX > maxX) {
            return null;
        }
        return new FloatRectangle((float) minX, (float) minY, (float) (maxX - minX), (float) (maxY - minY));
    }
}
