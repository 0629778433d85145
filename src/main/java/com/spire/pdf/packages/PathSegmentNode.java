package com.spire.pdf.packages;

/**
 * A segment of a path figure given by three points (the points after the figure's current one),
 * numbered as it was written; the exporters read its kind and points through its style.
 */
public class PathSegmentNode extends ContainerOp {
    private final Style style;

    public PathSegmentNode(int kind, Point4 firstPoint, Point4 secondPoint, Point4 thirdPoint) {
        this.style = new Style(kind, firstPoint, secondPoint, thirdPoint);
    }

    public Style getStyle() {
        return this.style;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }

    /** The segment's kind (the number it was written under) and its three points. */
    public static class Style {
        private final int kind;
        private final Point4 firstPoint;
        private final Point4 secondPoint;
        private final Point4 thirdPoint;

        Style(int kind, Point4 firstPoint, Point4 secondPoint, Point4 thirdPoint) {
            this.kind = kind;
            this.firstPoint = firstPoint;
            this.secondPoint = secondPoint;
            this.thirdPoint = thirdPoint;
        }

        public int getKind() {
            return this.kind;
        }

        public Point4 getFirstPoint() {
            return this.firstPoint;
        }

        public Point4 getSecondPoint() {
            return this.secondPoint;
        }

        public Point4 getThirdPoint() {
            return this.thirdPoint;
        }
    }
}
