package com.spire.pdf.packages;

/**
 * A styled segment of a path group ({@link ImageOp2}): its kind, the number of points it takes
 * (a line to its first point, a quadratic curve through its first to its second, a cubic curve
 * through its first and second to its third), and those points.
 */
public class PathStyle {
    public static final int LINE = 1;
    public static final int QUADRATIC = 2;
    public static final int CUBIC = 3;

    private final int kind;
    private final Point4 firstPoint;
    private final Point4 secondPoint;
    private final Point4 thirdPoint;

    public PathStyle(int kind, Point4 firstPoint, Point4 secondPoint, Point4 thirdPoint) {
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
