package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is. It also makes the rectangle that bounds a set of points, and gives a rectangle's
 * centre.
 */
public class RectFactory {
    public static String decode(String text) {
        return text;
    }

    /** The smallest rectangle that holds every point; an empty one for no points. */
    public static PdfRectangle2 fromPoints(Point4[] points) {
        if (points.length == 0) {
            return PdfRectangle2.empty();
        }
        float left = points[0].getX(), top = points[0].getY();
        float right = left, bottom = top;
        for (Point4 point : points) {
            left = Math.min(left, point.getX());
            top = Math.min(top, point.getY());
            right = Math.max(right, point.getX());
            bottom = Math.max(bottom, point.getY());
        }
        return PdfRectangle2.fromLTRB(left, top, right, bottom);
    }

    /** The centre of a rectangle, the point shapes are aligned on. */
    public static Point4 getOrigin(PdfRectangle2 rect) {
        return new Point4(rect.getX() + rect.getWidth() / 2, rect.getY() + rect.getHeight() / 2);
    }
}
