package com.spire.pdf.packages;

/**
 * A segment of a path figure given by three points (the points after the figure's current one),
 * numbered as it was written; the exporters read its kind and points through its style.
 */
public class PathSegmentNode extends ContainerOp {
    private final PathStyle style;

    public PathSegmentNode(int kind, Point4 firstPoint, Point4 secondPoint, Point4 thirdPoint) {
        this.style = new PathStyle(kind, firstPoint, secondPoint, thirdPoint);
    }

    public PathStyle getStyle() {
        return this.style;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }
}
