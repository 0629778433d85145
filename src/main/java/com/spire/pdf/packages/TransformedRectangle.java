package com.spire.pdf.packages;

/**
 * A rectangle placed on the page through a transform: its corners, mapped by the transform,
 * give the area it covers ({@link BoundsProvider#getBounds(TransformedRectangle)}).
 */
public class TransformedRectangle {
    private final double x;
    private final double y;
    private final double width;
    private final double height;
    private final AffineMatrix8 transform;

    public TransformedRectangle(double x, double y, double width, double height, AffineMatrix8 transform) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.transform = transform;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getWidth() {
        return this.width;
    }

    public double getHeight() {
        return this.height;
    }

    public AffineMatrix8 getTransform() {
        return this.transform;
    }
}
