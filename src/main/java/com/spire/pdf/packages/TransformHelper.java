package com.spire.pdf.packages;

/**
 * Builds transforms between rectangles.
 */
public final class TransformHelper {

    private TransformHelper() {
    }

    /** The transform that maps the source rectangle onto the target rectangle, scaling each axis. */
    public static AffineMatrix3 createTransform(IntRect source, IntRect target) {
        double scaleX = (double) target.width / source.width;
        double scaleY = (double) target.height / source.height;
        return new AffineMatrix3(scaleX, 0.0, 0.0, scaleY,
                target.x - source.x * scaleX, target.y - source.y * scaleY);
    }
}
