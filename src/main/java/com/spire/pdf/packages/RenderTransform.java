/*
 * Turns two anchor coordinates into a matrix and applies it in one of two ways: to an annotation's
 * value in transform, or directly to a canvas state in applyCenter. Both paths rebuild the matrix
 * from the current anchors on every call, so a setter change takes effect on the next use.
 */
package com.spire.pdf.packages;

public class RenderTransform extends BaseRenderer implements Renderable2 {

    private CoordinateValue horizontalAnchor;

    private CoordinateValue verticalAnchor;

    public RenderTransform(RenderContext renderContext) {
        super(renderContext);
        this.horizontalAnchor = new CoordinateValue();
        this.verticalAnchor = new CoordinateValue();
    }

    // Maps both anchors from the range -1..1 to 0..1
    private AffineMatrix2 computeCenterPoint() {
        // Worked values: an anchor of -1 gives 0, 0 gives 0.5, and 1 gives 1. The vertical result
        // is passed first and the horizontal result second.
        float y = (((float) getVerticalAnchor().getValue()) + 1.0f) / 2.0f;
        return PointFactory.create(y, ((((float) getHorizontalAnchor().getValue()) + 1.0f) / 2.0f));
    }

    @Override
    public int getOperationType() {
        return 5;
    }

    @Override
    public ColoredAnnotation transform(ColoredAnnotation color, BrushSource brush) {
        // Returns a new annotation and leaves the argument as it was; the brush is not used.
        return new ColoredAnnotation(AffineMatrix2.combine(color.getValue(), computeCenterPoint()));
    }

    @Override
    public void applyCenter(RenderCanvas renderCanvas, Rect3 rect3, BrushSource brush) {
        // Applies the same anchor matrix that transform combines.
        renderCanvas.getState().applyMatrix(computeCenterPoint());
    }

    public void setHorizontalAnchor(CoordinateValue horizontalAnchor) {
        this.horizontalAnchor = horizontalAnchor;
    }

    public CoordinateValue getHorizontalAnchor() {
        return this.horizontalAnchor;
    }

    public void setVerticalAnchor(CoordinateValue verticalAnchor) {
        this.verticalAnchor = verticalAnchor;
    }

    public CoordinateValue getVerticalAnchor() {
        return this.verticalAnchor;
    }
}
