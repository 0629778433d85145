/*
 * Emits an arc outline into operandStack. initLayout stores intersection results from the start
 * and end bounds in pathInfoAlt and pathInfo, then links the stroke pen's bounds to their offsets.
 * buildPath adds a relative move and two points, and applyBounds adds or moves to those stored
 * intersection points, so it relies on initLayout running first.
 */
package com.spire.pdf.packages;

public class ScaledLayout extends ArcShape2 {
    public ScaledLayout(float scale, GraphicsPathSink toTransform, Point4 display_size, Point4 target_size, Point4 grid_size, Point4 grid_spacing) {
        super(scale, toTransform, display_size, target_size, grid_size, grid_spacing);
    }

    @Override
    public void applyBounds() {
        // A null intersection point is skipped, so that side adds nothing to operandStack.
        if(pathInfoAlt.getPoint() != null) {
            operandStack.addPoint(
                pathInfoAlt.getPoint().getX(),
                pathInfoAlt.getPoint().getY()
            );
        }

        if(pathInfo.getPoint() != null) {
            operandStack.moveTo(
                pathInfo.getPoint().getX(),
                pathInfo.getPoint().getY()
            );
        }
    }

    @Override
    public void buildPath() {
        operandStack.moveToRelative(
            startPoint.getX(),
            startPoint.getY()
        );

        operandStack.addPoint(
            endPoint.getX(),
            endPoint.getY()
        );

        operandStack.addPoint(
            innerStart.getX(),
            innerStart.getY()
        );
    }

    @Override
    public void initLayout() {
        setCenterAndStart(startPoint, innerStart);
        pathInfoAlt = findIntersection(bounds.getStartBounds().getPoints());
        pathInfo = findIntersection(bounds.getEndBounds().getPoints());

        connectPoints(operandStack.getStrokePen().getStartBounds(), pathInfoAlt.getOffset());
        connectPoints(operandStack.getStrokePen().getEndBounds(), pathInfo.getOffset());
    }
}
