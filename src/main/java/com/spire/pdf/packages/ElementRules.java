package com.spire.pdf.packages;

/**
 * The rules the layout analysis compares page elements by: values that are equal within a
 * tolerance, areas, how much one box covers or overlaps another, and distances and gaps.
 */
public final class ElementRules {

    /** The tolerance below which two coordinates or ratios count as equal. */
    public static final float EPSILON = 1.0E-4F;

    private ElementRules() {
    }

    // values equal within a tolerance

    public static boolean isWithin(double a, double b, double tolerance) {
        return Math.abs(a - b) <= tolerance;
    }

    public static boolean isWithinTolerance(double a, double b, double tolerance) {
        return isWithin(a, b, tolerance);
    }

    public static boolean nearlyEqual(float a, float b, float tolerance) {
        return isWithin(a, b, tolerance);
    }

    public static boolean almostEqual(double a, double b, double tolerance) {
        return isWithin(a, b, tolerance);
    }

    public static boolean nearlyEqual(double a, double b) {
        return isWithin(a, b, EPSILON);
    }

    public static boolean nearlyEquals(double a, double b) {
        return nearlyEqual(a, b);
    }

    public static boolean approxEqual(double a, double b) {
        return nearlyEqual(a, b);
    }

    public static boolean approxEquals(double a, double b) {
        return nearlyEqual(a, b);
    }

    public static boolean approximatelyEquals(double a, double b) {
        return nearlyEqual(a, b);
    }

    public static boolean isEqual(double a, double b) {
        return nearlyEqual(a, b);
    }

    /** Whether two coordinates are the same position. */
    public static boolean isNear(float a, float b) {
        return nearlyEqual(a, b);
    }

    public static boolean isNearX(float a, float b) {
        return isNear(a, b);
    }

    /** Whether two sort keys, values or ranks are the same, within the tolerance. */
    public static boolean areEqual(float a, float b) {
        return nearlyEqual(a, b);
    }

    public static boolean equivalent(float a, float b) {
        return nearlyEqual(a, b);
    }

    public static boolean isSame(float a, float b) {
        return nearlyEqual(a, b);
    }

    public static boolean valuesEqual(float a, float b) {
        return nearlyEqual(a, b);
    }

    public static boolean sameRank(float a, float b) {
        return nearlyEqual(a, b);
    }

    // boxes

    /** The area of a box. */
    public static float area(PdfRectangle2 box) {
        return Math.abs(box.getWidth() * box.getHeight());
    }

    /** The share of the first box that the second covers, 0 to 1; 0 for an empty first box. */
    public static float coverage(PdfRectangle2 box, PdfRectangle2 cover) {
        float whole = area(box);
        return whole == 0 ? 0 : area(PdfRectangle2.intersect(box, cover)) / whole;
    }

    /** Whether the first box lies within the second, edges included (selectWithinAll's rule). */
    public static boolean contains(PdfRectangle2 inner, PdfRectangle2 outer) {
        return outer.getLeft() <= inner.getLeft() && outer.getTop() <= inner.getTop()
                && inner.getRight() <= outer.getRight() && inner.getBottom() <= outer.getBottom();
    }

    /** Whether a run lies in the element: the element's bounds hold the run's whole box. */
    public static boolean matches(PdfRectangle2 runBounds, BaseIterator element) {
        return contains(runBounds, element.getBounds());
    }

    /** The share of the shorter box's height that the two boxes share down the page, 0 to 1. */
    public static float overlapRatio(PdfRectangle2 a, PdfRectangle2 b) {
        float smaller = Math.min(a.getHeight(), b.getHeight());
        float shared = Math.min(a.getBottom(), b.getBottom()) - Math.max(a.getTop(), b.getTop());
        return smaller <= 0 || shared <= 0 ? 0 : shared / smaller;
    }

    // points and runs

    /** The straight-line distance between two points. */
    public static double distance(Point4 a, Point4 b) {
        double dx = b.getX() - a.getX();
        double dy = b.getY() - a.getY();
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** The horizontal gap from the end of the first run to the start of the second. */
    public static double gapBetween(StyledPath first, StyledPath second) {
        return second.getMatrix().getLeft() - first.getMatrix().getRight();
    }

    // boxes of page elements

    /** Whether two elements stand on the same baseline. */
    public static boolean isAligned(BaseIterator a, BaseIterator b) {
        return isNear(a.getBaseline(), b.getBaseline());
    }

    /** The vertical distance between the baselines of two elements. */
    public static float offsetBetween(BaseIterator a, BaseIterator b) {
        return Math.abs(a.getBaseline() - b.getBaseline());
    }

    /** The horizontal gap between two elements; 0 where they overlap. */
    public static float gapBetween(BaseIterator a, BaseIterator b) {
        return (float) getHorizontalDistance(a, b);
    }

    /** The gap between the horizontal extents of two elements; 0 where they overlap. */
    public static double getHorizontalDistance(BaseIterator a, BaseIterator b) {
        PdfRectangle2 x = a.getBounds();
        PdfRectangle2 y = b.getBounds();
        return Math.max(0.0, Math.max(x.getLeft(), y.getLeft()) - Math.min(x.getRight(), y.getRight()));
    }

    /** The gap between the vertical extents of two elements; 0 where they overlap. */
    public static double getVerticalDistance(BaseIterator a, BaseIterator b) {
        PdfRectangle2 x = a.getBounds();
        PdfRectangle2 y = b.getBounds();
        return Math.max(0.0, Math.max(x.getTop(), y.getTop()) - Math.min(x.getBottom(), y.getBottom()));
    }

    /** The share of the narrower element's width that the two elements' horizontal extents share, 0 to 1. */
    public static double getHorizontalOverlapRatio(BaseIterator a, BaseIterator b) {
        PdfRectangle2 x = a.getBounds();
        PdfRectangle2 y = b.getBounds();
        return sharedShare(x.getLeft(), x.getRight(), y.getLeft(), y.getRight());
    }

    /** The share of the shorter element's height that the two elements' vertical extents share, 0 to 1. */
    public static double getVerticalOverlapRatio(BaseIterator a, BaseIterator b) {
        PdfRectangle2 x = a.getBounds();
        PdfRectangle2 y = b.getBounds();
        return sharedShare(x.getTop(), x.getBottom(), y.getTop(), y.getBottom());
    }

    private static double sharedShare(float start1, float end1, float start2, float end2) {
        double shorter = Math.min(end1 - start1, end2 - start2);
        double shared = Math.min(end1, end2) - Math.max(start1, start2);
        return shorter <= 0 || shared <= 0 ? 0.0 : Math.min(1.0, shared / shorter);
    }

    /** Whether the vertical extents of two elements overlap. */
    public static boolean overlapsVertically(BaseIterator a, BaseIterator b) {
        PdfRectangle2 x = a.getBounds();
        PdfRectangle2 y = b.getBounds();
        return x.getTop() < y.getBottom() && y.getTop() < x.getBottom();
    }

    /** Whether the horizontal extents of two elements overlap. */
    public static boolean overlapsHorizontally(BaseIterator a, BaseIterator b) {
        PdfRectangle2 x = a.getBounds();
        PdfRectangle2 y = b.getBounds();
        return x.getLeft() < y.getRight() && y.getLeft() < x.getRight();
    }

    /** Whether the boxes of two elements overlap. */
    public static boolean isOverlapping(BaseIterator a, BaseIterator b) {
        return overlapsHorizontally(a, b) && overlapsVertically(a, b);
    }

    /** Whether the element's box overlaps the group's. */
    public static boolean overlapsGroup(BaseIterator element, ChainGroup group) {
        return isOverlapping(element, group);
    }

    // layout analysis: joining elements into blocks

    /** A font's ascent as laid-out text measures it: the ascent its metrics give at its size. */
    public static float computeMetric(FontInfo font) {
        return font.getAscentValue();
    }

    /** A font's descent as laid-out text measures it: the descent its metrics give at its size. */
    public static float computeDescent(FontInfo font) {
        return font.getDescentValue();
    }

    /** Whether two rows belong to one block: their horizontal extents overlap. */
    public static boolean isSameBlock(LayoutRow a, LayoutRow b) {
        PdfRectangle2 x = a.getBounds();
        PdfRectangle2 y = b.getBounds();
        return x.getLeft() < y.getRight() && y.getLeft() < x.getRight();
    }

    /** The element's height in lines: the height of its box over its size (font size for text); 0 for no size. */
    public static float densityRatio(BaseIterator element) {
        float size = element.getWidth();
        return size == 0 ? 0f : element.getBounds().getHeight() / size;
    }

    /** How many lines the element spans, as {@link #densityRatio} measures them. */
    public static float computeScore(BaseIterator element) {
        return densityRatio(element);
    }

    /** Whether two elements have the same kind and size. */
    public static boolean isSimilar(BaseIterator a, BaseIterator b) {
        return a.getKind() == b.getKind() && isNear(a.getWidth(), b.getWidth());
    }

    /** Whether two elements are alike and have boxes of the same size. */
    public static boolean areEquivalent(BaseIterator a, BaseIterator b) {
        PdfRectangle2 x = a.getBounds();
        PdfRectangle2 y = b.getBounds();
        return isSimilar(a, b) && isNear(x.getWidth(), y.getWidth()) && isNear(x.getHeight(), y.getHeight());
    }

    /** Whether two elements stand side by side: the gap between them is at most the larger one's size. */
    public static boolean isAdjacent(BaseIterator a, BaseIterator b) {
        return getHorizontalDistance(a, b) <= Math.max(a.getWidth(), b.getWidth());
    }

    /** Whether two elements of a row merge into one: alike, aligned and side by side. */
    public static boolean canMerge(BaseIterator a, BaseIterator b) {
        return isSimilar(a, b) && isAligned(a, b) && isAdjacent(a, b);
    }

    /** Whether one element stacks on another into a block: they share most of their width and no more than a line lies between them. */
    public static boolean canJoinVertically(BaseIterator a, BaseIterator b) {
        return getHorizontalOverlapRatio(a, b) > 0.5
                && getVerticalDistance(a, b) <= Math.max(a.getWidth(), b.getWidth());
    }

    /** Whether one element joins another on its line into a block: they share most of their height and stand side by side. */
    public static boolean canJoinHorizontally(BaseIterator a, BaseIterator b) {
        return getVerticalOverlapRatio(a, b) > 0.5 && isAdjacent(a, b);
    }

    /** Whether a chain group takes in an element above it: the element lies within the group's width and stacks on it. */
    public static boolean canAbsorb(BaseIterator element, ChainGroup group) {
        PdfRectangle2 e = element.getBounds();
        PdfRectangle2 g = group.getBounds();
        return g.getLeft() <= e.getLeft() && e.getRight() <= g.getRight() && canJoinVertically(element, group);
    }

    /** Whether an element on a group's line joins the group: it stands next to the group's box. */
    public static boolean fitsGroup(ChainGroup group, BaseIterator element) {
        return isAdjacent(group, element);
    }

    /** Whether an element moves into a composite element: it lies across the composite's width. */
    public static boolean canAddTo(BaseIterator element, CompositeElement target) {
        return overlapsHorizontally(element, target);
    }

    /** The weight the first element brings to a match with the second: its own weight. */
    public static float computeWeight(BaseIterator left, BaseIterator right) {
        return left.getLevel();
    }

    /** Whether a line block and an element group can stand as one: same kind and a shared width. */
    public static boolean isCompatible(BaseIterator left, BaseIterator right) {
        return left.getKind() == right.getKind() && overlapsHorizontally(left, right);
    }

    /** Whether an element is a plain element rather than a group of elements. */
    public static boolean isPlainNode(BaseIterator element) {
        return !(element instanceof CompositeElement);
    }
}
