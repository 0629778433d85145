package com.spire.pdf.packages;

/**
 * A snapshot of a clip region: the region as it was when the snapshot was taken, and the shape
 * that covers its area; a new clip region can be made from it.
 */
public class ShapeObject {
    private final ClipShape shape;
    private final GraphicsCanvas nativeShape;

    public ShapeObject(ClipShape shape, GraphicsCanvas nativeShape) {
        this.shape = shape;
        this.nativeShape = nativeShape;
    }

    /** The region the snapshot was taken of. */
    public ClipShape getShape() {
        return shape;
    }

    /** The shape that covers the region's area. */
    public GraphicsCanvas getNativeShape() {
        return nativeShape;
    }
}
