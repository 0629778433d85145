package com.spire.pdf.packages;

/**
 * The brush transform of an element's gradient fill: where the element is flipped (a negative
 * scale of its context), the gradient is mirrored with it about the element's centre, so that it
 * keeps its place on the flipped shape.
 */
public final class ShadingAttributes {
    private ShadingAttributes() {
    }

    public static AffineMatrix8 create(GraphicsContext4 context, Point4 center) {
        float sx = context.getScaleX() < 0 ? -1.0F : 1.0F;
        float sy = context.getScaleY() < 0 ? -1.0F : 1.0F;
        return new AffineMatrix8(sx, 0.0F, 0.0F, sy, (1.0F - sx) * center.getX(), (1.0F - sy) * center.getY());
    }
}
