/*
 * Moves a point by two offsets, each scaled by where a target point lies inside a rectangle along
 * the matching axis.
 */
package com.spire.pdf.packages;

public final class PointOffsetCalculator {
    /**
     * Calculate the coordinates after oldPoint offset according to the ratio
     */
    public static Point4 computeAdjustedPoint(PdfRectangle2 oldRect, Point4 oldPoint,
                                              double xOffset, double yOffset, double xBaseDivisor, double yBaseDivisor,
                                              Point4 targetPoint)
    {

        float targetX = targetPoint.getX();
        float targetY = targetPoint.getY();
        float oldRectX = oldRect.getX();
        float oldRectY = oldRect.getY();
        float oldRectWidth = oldRect.getWidth();
        float oldRectHeight = oldRect.getHeight();

        // xOffset is scaled by the target's fractional x position. For example, with rectangle x 0
        // and width 100, target x 25 and xOffset 8, the scaled offset is 2. A zero width yields
        // infinity or NaN.
        Point4 point1 = GeometryUtil.offsetPoint(oldPoint,xBaseDivisor,xOffset * ((targetX - oldRectX) / oldRectWidth));
        Point4 point2 = GeometryUtil.offsetPoint(oldPoint,yBaseDivisor,((targetY - oldRectY) / oldRectHeight) * yOffset);
        // Both offsets start from oldPoint, so subtracting it once adds the two displacements. For
        // example, oldPoint (10,10), point1 (12,10) and point2 (10,13) give (12,13).
        float x = point1.getX() + point2.getX() - oldPoint.getX();
        float y = point1.getY() + point2.getY() - oldPoint.getY();
        return new Point4(x, y);

    }
}
