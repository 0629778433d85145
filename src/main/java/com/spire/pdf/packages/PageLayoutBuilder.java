/*
 * Builds an arc-shaped path between start and end points. initLayout centers the shape, finds
 * where the start and end bounds intersect, and connects the stroke pen's bounds to those offsets;
 * applyBounds then reads the two pathInfo fields that initLayout assigns, adding the start point
 * and moving to the end point, and skips either when absent.
 */
package com.spire.pdf.packages;

public class PageLayoutBuilder extends ArcShape2 {
	public PageLayoutBuilder(float width, GraphicsPathSink pathSink, Point4 first, Point4 second, Point4 third,
			Point4 fourth) {
		super(width, pathSink, first, second, third, fourth);

	}

	@Override
	public void applyBounds() {
		if (pathInfoAlt.getPoint() != null) {
			operandStack.addPoint(pathInfoAlt.getPoint().getX(), pathInfoAlt.getPoint().getY());
		}

		if (pathInfo.getPoint() != null) {
			operandStack.moveTo(pathInfo.getPoint().getX(), pathInfo.getPoint().getY());
		}

	}

	@Override
	public void initLayout() {
		setCenterAndStart(startPoint, endPoint);
		pathInfoAlt = findIntersection(bounds.getStartBounds().getPoints());
		pathInfo = findIntersection(bounds.getEndBounds().getPoints());
		connectPoints(operandStack.getStrokePen().getStartBounds(), pathInfoAlt.getOffset());
		connectPoints(operandStack.getStrokePen().getEndBounds(), pathInfo.getOffset());
	}

}
