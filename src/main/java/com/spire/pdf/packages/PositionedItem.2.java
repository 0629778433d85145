package com.spire.pdf.packages;

import java.util.Comparator;

public class PositionedItem extends AbstractStateHolder {
    private static final float TOLERANCE = 0.01F;

    private Point4 start;
    private Point4 end;
    private float width = TOLERANCE;
    private PdfColor style;

    private static Comparator byXOrder = new XAxisComparator(null);
    private static Comparator byYOrder = new PriorityOffsetComparator(null);

    public static Comparator getByXOrder() {
        return byXOrder;
    }

    public static Comparator getByYOrder() {
        return byYOrder;
    }

    public static boolean isHorizontalPair(Point4 a, Point4 b) {
        return nearlyEqual(a.getY(), b.getY()) && !nearlyEqual(a.getX(), b.getX());
    }

    public static boolean isVerticalPair(Point4 a, Point4 b) {
        return nearlyEqual(a.getX(), b.getX()) && !nearlyEqual(a.getY(), b.getY());
    }

    public static boolean nearlyEqualPoints(Point4 a, Point4 b, float tolerance) {
        return withinTolerance(a.getX(), b.getX(), tolerance)
                && withinTolerance(a.getY(), b.getY(), tolerance);
    }

    public static Point4 minByX(Point4 a, Point4 b) {
        return a.getX() > b.getX() ? b : a;
    }

    public static Point4 minByY(Point4 a, Point4 b) {
        return a.getY() < b.getY() ? a : b;
    }

    public static Point4 maxByX(Point4 a, Point4 b) {
        return a.getX() > b.getX() ? a : b;
    }

    public static Point4 maxByY(Point4 a, Point4 b) {
        return b.getY() > a.getY() ? b : a;
    }

    public static boolean nullSafeEquals(PositionedItem a, PositionedItem b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isNotEqual(PositionedItem a, PositionedItem b) {
        return !nullSafeEquals(a, b);
    }

    public static boolean nearlyEqual(float a, float b) {
        return withinTolerance(a, b, TOLERANCE);
    }

    public static PositionedItem mergeItems(PositionedItem a, PositionedItem b) {
        PositionedItem result;
        if (a.isHorizontal() && b.isHorizontal()) {
            float minY = Math.min(a.getMinYPoint().getY(), b.getMinYPoint().getY());
            float maxY = Math.max(a.getMaxYPoint().getY(), b.getMaxYPoint().getY());
            result = new PositionedItem(
                new Point4(a.getStart().getX(), minY),
                new Point4(a.getStart().getX(), maxY));
        } else {
            if (a.isVertical() && b.isVertical()) {
                float minX = Math.min(a.getMinPoint().getX(), b.getMinPoint().getX());
                float maxX = Math.max(a.getMaxPoint().getX(), b.getMaxPoint().getX());
                result = new PositionedItem(
                    new Point4(minX, a.getStart().getY()),
                    new Point4(maxX, a.getStart().getY()));
            } else {
                throw new IllegalArgumentException("");
            }
        }

        result.setWidth(Math.max(a.getWidth(), b.getWidth()));
        result.setState(Math.min(a.getState(), b.getState()));
        result.setStyle(a.getStyle());
        return result;
    }

    public static boolean withinTolerance(float a, float b, float tolerance) {
        return ElementRules.isWithin(a, b, tolerance);
    }

    public static boolean isSegmentItem(DrawItem item) {
        return item.getContent() == null
                && item.getShape() != null
                && !item.isClosed()
                && item.getChildCount() == 1
                && (item.get(0) instanceof NodeFactory2)
                && ((NodeFactory2)item.get(0)).get(0) instanceof PathPointOp
                && ((PathPointOp)((NodeFactory2)item.get(0)).get(0)).getPoints().size() == 2;
    }

    public PositionedItem(DrawItem item) {
        if (item.getShape().getContent().getKind() == NodeType.ELEMENT) {
            this.style = ColorConverter2.convert(
                ((ColoredAnnotation)item.getShape().getContent()).getStyle());
        }
        this.width = item.getShape().getWidth();

        PathPointOp pathItem =
            TypeUtil.asType(TypeUtil.asType(item.get(0), NodeFactory2.class).get(0), PathPointOp.class);
        if (pathItem != null && pathItem.getPoints().size() == 2) {
            this.start = (Point4)pathItem.getPoints().get(0);
            this.end = (Point4)pathItem.getPoints().get(1);
        }
    }

    public PositionedItem(Point4 start, Point4 end) {
        this.start = start;
        this.end = end;
        this.style = PdfColor.Empty;
    }

    public Point4 getMinYPoint() {
        return minByY(start, end);
    }

    public Point4 getStart() {
        return start;
    }

    public float getWidth() {
        return width;
    }

    public Point4 getMinPoint() {
        return minByX(start, end);
    }

    public void setWidth(float value) {
        width = value;
    }

    public Point4 getMaxYPoint() {
        return maxByY(start, end);
    }

    public Point4 getEnd() {
        return end;
    }

    public Point4 getMaxPoint() {
        return maxByX(start, end);
    }

    public PdfRectangle2 getBounds() {
        float halfWidth = getWidth() / 2.0F;
        return PdfRectangle2.of(
            getMinPoint().getX() - halfWidth,
            getMinYPoint().getY() - halfWidth,
            getMaxPoint().getX() + halfWidth,
            getMaxYPoint().getY() + halfWidth);
    }

    public boolean containsPoint(Point4 point) {
        return isHorizontal()
                ? withinTolerance(point.getX(), getEnd().getX(), width)
                : withinTolerance(point.getY(), getEnd().getY(), width);
    }

    public boolean isHorizontal() {
        return isVerticalPair(start, end);
    }

    public boolean isVertical() {
        return isHorizontalPair(start, end);
    }

    public PdfColor getStyle() {
        return style;
    }

    public void setStyle(PdfColor value) {
        style = value;
    }

    public void swapEnds() {
        Point4 temp = start;
        start = end;
        end = temp;
    }

    public boolean overlaps(PositionedItem other) {
        Point4[] tmp = new Point4[]{null};
        return computeOverlap(other, tmp);
    }

    // Tests whether the two segments touch within their combined widths; n[0] receives the meeting point.
    public boolean computeOverlap(PositionedItem other, Point4[] n) {
        boolean overlap = false;
        n[0] = Point4.origin();
        float overlapDistance = getWidth() + other.getWidth();

        if (isVertical()) {
            if (other.isHorizontal()) {
                overlap = getStart().getY() >= other.getMinYPoint().getY() - overlapDistance
                        && getStart().getY() <= other.getMaxYPoint().getY() + overlapDistance
                        && other.getStart().getX() >= getMinPoint().getX() - overlapDistance
                        && other.getStart().getX() <= getMaxPoint().getX() + overlapDistance;
                if (overlap) {
                    n[0] = new Point4(other.getStart().getX(), getStart().getY());
                    return overlap;
                }
            } else if (other.isVertical()) {
                overlap = ElementRules.distance(getMinPoint(), other.getMaxPoint()) <= overlapDistance;
                if (overlap) {
                    n[0] = getMinPoint();
                    return overlap;
                }

                overlap = ElementRules.distance(getMaxPoint(), other.getMinPoint()) <= overlapDistance;
                n[0] = other.getMaxPoint();
                return overlap;
            }
        } else if (isHorizontal()) {
            if (other.isVertical()) {
                overlap = other.getStart().getY() >= getMinYPoint().getY() - overlapDistance
                        && other.getStart().getY() <= getMaxYPoint().getY() + overlapDistance
                        && getStart().getX() >= other.getMinPoint().getX() - overlapDistance
                        && getStart().getX() <= other.getMaxPoint().getX() + overlapDistance;
                if (overlap) {
                    n[0] = new Point4(getStart().getX(), other.getStart().getY());
                    return overlap;
                }
            } else if (other.isHorizontal()) {
                overlap = ElementRules.distance(getMinYPoint(), other.getMaxYPoint()) <= overlapDistance;
                if (overlap) {
                    n[0] = getMinYPoint();
                    return overlap;
                }

                overlap = ElementRules.distance(getMaxYPoint(), other.getMinYPoint()) <= overlapDistance;
                n[0] = getMaxYPoint();
            }
        }

        return overlap;
    }

    public boolean intersects(PdfRectangle2 region) {
        PdfRectangle2 intersection = PdfRectangle2.intersection(region, getBounds());
        return intersection.getWidth() != 0.0F || intersection.getHeight() != 0.0F;
    }

    @Override
    public void apply(PdfCanvas2 canvas, Point4 offset) {
        StrokeSpec stroke = new StrokeSpec(this.getStyle(), this.getWidth());

        try {
            canvas.drawStroke(
                stroke,
                new Point4(getStart().getX() - offset.getX(), getStart().getY() - offset.getY()),
                new Point4(getEnd().getX() - offset.getX(), getEnd().getY() - offset.getY()));
        } finally {
            if (stroke != null) {
                stroke.dispose();
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        PositionedItem other = TypeUtil.asType(obj, PositionedItem.class);
        if (other == null) {
            return false;
        } else {
            float tolerance = Math.max(getWidth(), other.getWidth());
            return (nearlyEqualPoints(getStart(), other.getStart(), tolerance)
                    && nearlyEqualPoints(getEnd(), other.getEnd(), tolerance)
                    || nearlyEqualPoints(getEnd(), other.getStart(), tolerance)
                    && nearlyEqualPoints(getStart(), other.getEnd(), tolerance))
                    & getStyle() == other.getStyle();
        }
    }

    @Override
    public int hashCode() {
        return start.hashCode() ^ end.hashCode() ^ style.hashCode();
    }
}
