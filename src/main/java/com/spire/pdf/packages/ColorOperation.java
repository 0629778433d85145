package com.spire.pdf.packages;

/**
 * A cubic Bezier curve in a path figure, from its start point through two control points to its
 * end point; the figure's other segments are polylines (PathPointOp).
 */
public class ColorOperation extends ContainerOp {
    private final CubicBezier3 curve = new CubicBezier3();

    public ColorOperation(Point4 start, Point4 control1, Point4 control2, Point4 end) {
        curve.setStartPoint(start);
        curve.setFirstHandle(control1);
        curve.setSecondHandle(control2);
        curve.setEndPoint(end);
    }

    public CubicBezier3 getCurve() {
        return curve;
    }

    public CubicBezier3 getSegment() {
        return curve;
    }

    public CubicBezier3 getBezier() {
        return curve;
    }

    @Override
    public ContainerOp deepCopy() {
        return new ColorOperation(curve.getStartPoint(), curve.getFirstHandle(), curve.getSecondHandle(), curve.getEndPoint());
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visitColorOperation(this);
    }
}
