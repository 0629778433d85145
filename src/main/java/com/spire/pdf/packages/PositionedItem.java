/*
 * Combines two roles in one type. As a record it carries a type code, position, stamp, extent,
 * flag bits, payload, tag and parent link, which describe and toString render as text. As a line
 * segment it holds start and end points, a stroke width and a colour, and supplies geometry:
 * orientation tests with a 0.01 tolerance, end ordering, bounds, overlap and intersection tests,
 * merging of same-orientation pieces and drawing onto a canvas. Segments come from a two-point
 * path item, the shape isSegmentItem checks, or from two points, and equality accepts a segment
 * and its reverse.
 */
package com.spire.pdf.packages;

import java.io.Serializable;
import java.util.Comparator;

public class PositionedItem extends AbstractStateHolder implements Serializable {

    private static final long serialVersionUID = 5488922509400504703L;


    public static final int CODE_203 = 203;
    public static final int CODE_1 = 1;
    public static final int CODE_27 = 27;
    public static final int CODE_606 = 606;
    public static final int CODE_10 = 10;
    public static final int CODE_401 = 401;
    public static final int CODE_403 = 403;
    public static final int CODE_501 = 501;
    public static final int CODE_506 = 506;
    public static final int CODE_1000 = 1000;
    public static final int CODE_1005_A = 1005;
    public static final int CODE_1020 = 1020;
    public static final int CODE_1024 = 1024;

    public static final int CODE_8_A = 8;
    public static final int CODE_504 = 504;
    public static final int CODE_2 = 2;
    public static final int CODE_503 = 503;
    public static final int CODE_607 = 607;
    public static final int CODE_1007 = 1007;
    public static final int CODE_1004_B = 1004;
    public static final int CODE_1017 = 1017;
    public static final int CODE_604 = 604;
    public static final int CODE_603 = 603;
    public static final int CODE_9 = 9;

    public static final int CODE_1013 = 1013;
    public static final int CODE_1002_B = 1002;
    public static final int CODE_204 = 204;
    public static final int CODE_202 = 202;
    public static final int CODE_127 = 127;
    public static final int CODE_1001_B = 1001;
    public static final int CODE_602 = 602;
    public static final int CODE_1012 = 1012;
    public static final int CODE_1022 = 1022;
    public static final int CODE_701 = 701;
    public static final int CODE_1023 = 1023;
    public static final int CODE_605 = 605;
    public static final int CODE_1003_A = 1003;
    public static final int CODE_8_B = 8;
    public static final int CODE_1018 = 1018;
    public static final int CODE_1004_A = 1004;
    public static final int CODE_1016 = 1016;
    public static final int CODE_1021 = 1021;
    public static final int CODE_702 = 702;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1019 = 1019;
    public static final int CODE_1001_A = 1001;
    public static final int CODE_404 = 404;
    public static final int CODE_505 = 505;
    public static final int CODE_1025 = 1025;
    public static final int CODE_1008 = 1008;
    public static final int CODE_1011 = 1011;
    public static final int CODE_502 = 502;
    public static final int CODE_1015 = 1015;
    public static final int CODE_1009 = 1009;
    public static final int CODE_201 = 201;
    public static final int CODE_402 = 402;
    public static final int CODE_205 = 205;
    public static final int CODE_1002_A = 1002;
    public static final int CODE_1003_B = 1003;
    public static final int CODE_4 = 4;
    public static final int CODE_601 = 601;
    public static final int CODE_1010 = 1010;
    public static final int CODE_1014 = 1014;
    public static final int CODE_1005_B = 1005;

    /**
     * Record fields set by the first three constructors. describe renders type, x, y, extent,
     * flags, payload and tag, and translate shifts x and y.
     */
    public int type;
    public int extra;
    public Object tag;
    public Object payload;
    public int x;
    public int y;
    public long stamp;
    public int extent;
    public int flags;
    public PositionedItem parent;


    /**
     * Delegates with a null tag; the segment fields keep their defaults, so start and end stay
     * null and width is 0.01.
     */
    public PositionedItem(Object payload, long stamp, int type, int x, int y, int extent, int flags) {
        this(payload, stamp, type, x, y, extent, flags, null);
    }

    /**
     * Minimal record with stamp, position, extent and flags all zero.
     */
    public PositionedItem(Object payload, int type, Object tag) {
        this(payload, 0L, type, 0, 0, 0, 0, tag);
    }

    public PositionedItem(Object payload, long stamp, int type, int x, int y, int extent, int flags,Object tag) {
        this.payload = payload;
        this.stamp = stamp;
        this.type = type;
        this.x = x;
        this.y = y;
        this.extent = extent;
        this.flags = flags;
        this.tag=tag;
    }

    /**
     * Appends a decoded label for each set flag bit, checking 1, 2 and 4 in that order; with no
     * bits set it returns an empty string.
     */
    private String describeFlags() {
        String str = "";
        if (hasFlagOne()) {
            str += StringTable.decode("");
        }
        if (hasFlagTwo()) {
            str += StringPool.decode("");
        }
        if (hasFlagFour()) {
            str += StringTable.decode("");
        }
        return str;
    }

    public boolean hasFlagTwo() {
        return (this.flags & 2) != 0;
    }

    public boolean hasFlagOne() {
        return (this.flags & 1) != 0;
    }

    public boolean hasFlagFour() {
        return (this.flags & 4) != 0;
    }

    /**
     * Moves only the record position; segment points are not changed.
     */
    public void translate(int x, int y) {
        this.x += x;
        this.y += y;
    }

    /**
     * The extent part, followed by the flag labels, appears only when extent is non-zero, and the
     * tag part only when tag is non-null, so flags never show for a zero extent.
     */
    public String describe() {
        return StringTable.decode("") + this.type + StringPool.decode("") + this.x + StringTable.decode("") + this.y + (this.extent != 0 ? (StringPool.decode("") + this.extent + describeFlags()) : "") + StringTable.decode("") + this.payload + (this.tag != null ? (StringPool.decode("") + this.tag) : "");
    }

    @Override
    public String toString() {
        return getClass().getName() + describe() + "";
    }
    /**
     * Default stroke width, and also the tolerance used by nearlyEqual for orientation tests.
     */
    private static final float TOLERANCE = 0.01F;

    /**
     * Segment ends; null after the record constructors, or when a path item lacks exactly two
     * points.
     */
    private Point4 start;
    private Point4 end;
    private float width = TOLERANCE;
    private PdfColor style;

    /**
     * Shared comparator instances from XAxisComparator and PriorityOffsetComparator, exposed
     * through the two getters.
     */
    private static Comparator byXOrder = new XAxisComparator(null);
    private static Comparator byYOrder = new PriorityOffsetComparator(null);

    public static Comparator getByXOrder() {
        return byXOrder;
    }

    public static Comparator getByYOrder() {
        return byYOrder;
    }

    /**
     * True when the points share y within 0.01 but differ in x, so they lie on a horizontal line.
     */
    public static boolean isHorizontalPair(Point4 a, Point4 b) {
        return nearlyEqual(a.getY(), b.getY()) && !nearlyEqual(a.getX(), b.getX());
    }

    /**
     * True when the points share x within 0.01 but differ in y; two coincident points satisfy
     * neither test.
     */
    public static boolean isVerticalPair(Point4 a, Point4 b) {
        return nearlyEqual(a.getX(), b.getX()) && !nearlyEqual(a.getY(), b.getY());
    }

    /**
     * Both coordinates must lie within the tolerance, as judged by ElementRules.isWithin.
     */
    public static boolean nearlyEqualPoints(Point4 a, Point4 b, float tolerance) {
        return withinTolerance(a.getX(), b.getX(), tolerance)
                && withinTolerance(a.getY(), b.getY(), tolerance);
    }

    /**
     * A tie on x returns a here, while maxByX returns b on a tie.
     */
    public static Point4 minByX(Point4 a, Point4 b) {
        return a.getX() > b.getX() ? b : a;
    }

    /**
     * A tie on y returns b here, while maxByY returns a on a tie.
     */
    public static Point4 minByY(Point4 a, Point4 b) {
        return a.getY() < b.getY() ? a : b;
    }

    public static Point4 maxByX(Point4 a, Point4 b) {
        return a.getX() > b.getX() ? a : b;
    }

    public static Point4 maxByY(Point4 a, Point4 b) {
        return b.getY() > a.getY() ? b : a;
    }

    /**
     * Delegates to equals, so two nulls are equal and a null never equals a non-null.
     */
    public static boolean nullSafeEquals(PositionedItem a, PositionedItem b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isNotEqual(PositionedItem a, PositionedItem b) {
        return !nullSafeEquals(a, b);
    }

    public static boolean nearlyEqual(float a, float b) {
        return withinTolerance(a, b, TOLERANCE);
    }

    /**
     * Joins two segments of the same orientation into one covering both. For a pair whose ends
     * share x it keeps a's x and spans the smallest to the largest y of the four ends; for a pair
     * sharing y it keeps a's y and spans x. Width becomes the larger, state the smaller, style is
     * a's. Example: segments at x 5 with y 0..10 and 8..20 give x 5, y 0..20. A mixed or
     * point-like pair throws IllegalArgumentException.
     */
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

    /**
     * Accepts only a drawn item with no content, an open shape and a single NodeFactory2 child
     * whose first entry is a PathPointOp holding exactly two points; the checks run in order, so
     * each cast follows its instanceof test.
     */
    public static boolean isSegmentItem(DrawItem item) {
        return item.getContent() == null
                && item.getShape() != null
                && !item.isClosed()
                && item.getChildCount() == 1
                && (item.get(0) instanceof NodeFactory2)
                && ((NodeFactory2)item.get(0)).get(0) instanceof PathPointOp
                && ((PathPointOp)((NodeFactory2)item.get(0)).get(0)).getPoints().size() == 2;
    }

    /**
     * Expects the structure isSegmentItem checks. Colour is taken only from a solid brush,
     * otherwise style stays null; width comes from the shape, and start and end stay null unless
     * the path op holds exactly two points.
     */
    public PositionedItem(DrawItem item) {
        if (item.getShape().getBrush().getKind() == GStateData.Type.SOLID) {
            this.style = ColorConverter2.toEpc(
                ((ColoredAnnotation)item.getShape().getBrush()).getColor());
        }
        this.width = item.getShape().getWidth();

        PathPointOp pathItem =
            TypeUtil.asType(TypeUtil.asType(item.get(0), NodeFactory2.class).get(0), PathPointOp.class);
        if (pathItem != null && pathItem.getPoints().size() == 2) {
            this.start = (Point4)pathItem.getPoints().get(0);
            this.end = (Point4)pathItem.getPoints().get(1);
        }
    }

    /**
     * Uses PdfColor.Empty as style and the default width of 0.01.
     */
    public PositionedItem(Point4 start, Point4 end) {
        this.start = start;
        this.end = end;
        this.style = PdfColor.Empty;
    }

    /**
     * These four return the same points as the matching get methods below.
     */
    public Point4 minPoint() {
        return getMinPoint();
    }

    public Point4 minYPoint() {
        return getMinYPoint();
    }

    public Point4 maxPoint() {
        return getMaxPoint();
    }

    public Point4 maxYPoint() {
        return getMaxYPoint();
    }

    public static boolean areEqual(PositionedItem a, PositionedItem b) {
        return nullSafeEquals(a, b);
    }

    public static PositionedItem merge(PositionedItem a, PositionedItem b) {
        return mergeItems(a, b);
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

    /** As the left side of a box: its leftmost end. */
    public Point4 getLeftAnchor() {
        return getMinPoint();
    }

    /** As the right side of a box: its rightmost end. */
    public Point4 getRightAnchor() {
        return getMaxPoint();
    }

    /** As the top side of a box (y growing downwards): its end with the smaller y. */
    public Point4 getTopAnchor() {
        return getMinYPoint();
    }

    /** As the bottom side of a box: its end with the larger y. */
    public Point4 getBottomAnchor() {
        return getMaxYPoint();
    }

    /**
     * Widens the segment's box by half the stroke width on every side; start (10, 20), end (10,
     * 50) and width 2 give edges 9, 19, 11 and 51.
     */
    public PdfRectangle2 getBounds() {
        float halfWidth = getWidth() / 2.0F;
        return PdfRectangle2.of(
            getMinPoint().getX() - halfWidth,
            getMinYPoint().getY() - halfWidth,
            getMaxPoint().getX() + halfWidth,
            getMaxYPoint().getY() + halfWidth);
    }

    /**
     * For a segment whose ends share x, only the point's x is compared with the end's x, within
     * the stroke width; otherwise only y is compared. The other coordinate is never checked, so
     * points beyond the ends still count.
     */
    public boolean containsPoint(Point4 point) {
        return isHorizontal()
                ? withinTolerance(point.getX(), getEnd().getX(), width)
                : withinTolerance(point.getY(), getEnd().getY(), width);
    }

    /**
     * True when both ends share x and differ in y, tested through isVerticalPair; isVertical is
     * the mirror case with shared y. mergeItems and computeOverlap rely on this pairing.
     */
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

    /**
     * Reversing the ends leaves equals and hashCode results unchanged, since both accept either
     * end order.
     */
    public void swapEnds() {
        Point4 temp = start;
        start = end;
        end = temp;
    }

    /**
     * Discards the meeting point that computeOverlap reports.
     */
    public boolean overlaps(PositionedItem other) {
        Point4[] tmp = new Point4[]{null};
        return computeOverlap(other, tmp);
    }

    // Tests whether the two segments touch within their combined widths; n[0] receives the meeting point.
    public boolean computeOverlap(PositionedItem other, Point4[] n) {
        boolean overlap = false;
        n[0] = Point4.origin();
        // Segments count as touching within the sum of both widths, so widths 1 and 2 allow a gap
        // of 3.
        float overlapDistance = getWidth() + other.getWidth();

        // For perpendicular segments, the meeting point takes x from the segment whose ends share
        // x and y from the one whose ends share y.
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
                // Parallel segments are only tested end to end: this one's low end against the
                // other's high end, then the reverse. When the second test runs, n[0] is set to
                // the other's high end even if the test fails.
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
                // As with the other parallel case, the second test leaves this segment's high-y
                // end in n[0] whatever its outcome.
                overlap = ElementRules.distance(getMinYPoint(), other.getMaxYPoint()) <= overlapDistance;
                if (overlap) {
                    n[0] = getMinYPoint();
                    return overlap;
                }

                overlap = ElementRules.distance(getMaxYPoint(), other.getMinYPoint()) <= overlapDistance;
                n[0] = getMaxYPoint();
            }
        }

        // Failed perpendicular tests and segments with neither orientation return false with n[0]
        // still at the origin.
        return overlap;
    }

    /**
     * True when the region meets the stroke-widened bounds in a strip of non-zero width or height.
     */
    public boolean intersects(PdfRectangle2 region) {
        PdfRectangle2 intersection = PdfRectangle2.intersection(region, getBounds());
        return intersection.getWidth() != 0.0F || intersection.getHeight() != 0.0F;
    }

    @Override
    public void apply(PdfCanvas2 canvas, Point4 offset) {
        // Ends are shifted by subtracting offset; the pen is disposed in finally even if drawing
        // throws.
        Pen stroke = new Pen(this.getStyle(), this.getWidth());

        try {
            canvas.drawLine(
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
        // Ends may match in either order, within the larger of the two widths, and the colours
        // must also be equal; the single & evaluates the colour check in every case.
        PositionedItem other = TypeUtil.asType(obj, PositionedItem.class);
        if (other == null) {
            return false;
        } else {
            float tolerance = Math.max(getWidth(), other.getWidth());
            return (nearlyEqualPoints(getStart(), other.getStart(), tolerance)
                    && nearlyEqualPoints(getEnd(), other.getEnd(), tolerance)
                    || nearlyEqualPoints(getEnd(), other.getStart(), tolerance)
                    && nearlyEqualPoints(getStart(), other.getEnd(), tolerance))
                    & ObjectUtils.nullSafeEquals(getStyle(), other.getStyle());
        }
    }

    @Override
    public int hashCode() {
        // XOR does not depend on end order, matching equals, which accepts reversed segments.
        return start.hashCode() ^ end.hashCode() ^ style.hashCode();
    }
}
