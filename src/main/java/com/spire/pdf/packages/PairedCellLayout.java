/*
 * Shape that emits a path from a start point through an inner point to an end point, and adds
 * extra points where its start and end bounds intersect. initLayout must run first: it sets the
 * centre and start, stores both intersections in pathInfoAlt and pathInfo, and connects the stroke
 * pen's bounds at their offsets. applyBounds and buildPath then read those fields.
 */
package com.spire.pdf.packages;

public class PairedCellLayout extends ArcShape2 {
    public PairedCellLayout(float value, GraphicsPathSink pathSink, Point4 point1, Point4 point2, Point4 point3, Point4 point4) {
        super(value, pathSink, point1, point2, point3, point4);
    }

    @Override
    public void applyBounds() {
        // Either intersection point may be absent and is then skipped. The start-side point is
        // added as a point, and the end-side point becomes a move.
        if (this.pathInfoAlt.getPoint() != null) {
            this.operandStack.addPoint(this.pathInfoAlt.getPoint().getX(), this.pathInfoAlt.getPoint().getY());
        }
        if (this.pathInfo.getPoint() != null) {
            this.operandStack.moveTo(this.pathInfo.getPoint().getX(), this.pathInfo.getPoint().getY());
        }
    }

    @Override
    public void buildPath() {
        this.operandStack.moveToRelative(this.startPoint.getX(), this.startPoint.getY());
        this.operandStack.addPoint(this.innerStart.getX(), this.innerStart.getY());
        this.operandStack.addPoint(this.endPoint.getX(), this.endPoint.getY());
    }

    @Override
    public void initLayout() {
        setCenterAndStart(this.startPoint, this.endPoint);
        this.pathInfoAlt = findIntersection(this.bounds.getStartBounds().getPoints());
        this.pathInfo = findIntersection(this.bounds.getEndBounds().getPoints());
        connectPoints(this.operandStack.getStrokePen().getStartBounds(), this.pathInfoAlt.getOffset());
        connectPoints(this.operandStack.getStrokePen().getEndBounds(), this.pathInfo.getOffset());
    }
}
