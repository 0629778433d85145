/*
 * Stores a segment as two corner points exactly as given. Despite their names, minX and minY need
 * not be smaller than maxX and maxY, so getClipPath sorts each axis before building the bounds.
 */
package com.spire.pdf.packages;

public class Rectangle2 extends AbstractSegment {

	public double minX;
	public double minY;
	public double maxX;
	public double maxY;

	public Rectangle2() {
	}

	/**
	 * The corners are stored unsorted, so (5, 2) and (1, 7) keep that order in the fields.
	 */
	public Rectangle2(double x1, double y1, double x2, double y2) {
		this.setLine(x1, y1, x2, y2);
	}

	public Rectangle2(Point p1, Point p2) {
		this.setLinePoints(p1, p2);
	}

	@Override
	public void setLine(double x1, double y1, double x2, double y2) {
		this.minX = x1;
		this.minY = y1;
		this.maxX = x2;
		this.maxY = y2;
	}

	@Override
	public ClipBounds getClipPath() {
		double x;
		double width;
		// When the two x values are equal, the else branch runs and gives a width of 0.
		if (this.minX < this.maxX) {
			x = this.minX;
			width = this.maxX - this.minX;
		} else {
			x = this.maxX;
			width = this.minX - this.maxX;
		}

		double y;
		double height;
		// Example: corners (5, 2) and (1, 7) give x = 1, width = 4, y = 2 and height = 5.
		if (this.minY < this.maxY) {
			y = this.minY;
			height = this.maxY - this.minY;
		} else {
			y = this.maxY;
			height = this.minY - this.maxY;
		}

		return new DoubleRect(x, y, width, height);
	}

	/**
	 * Returns a new PointD on each call, so changing the result does not move this segment.
	 */
	@Override
	public Point getP1() {
		return new PointD(this.minX, this.minY);
	}

	@Override
	public double getX1() {
		return this.minX;
	}

	@Override
	public Point getP2() {
		return new PointD(this.maxX, this.maxY);
	}

	@Override
	public double getX2() {
		return this.maxX;
	}

	@Override
	public double getY2() {
		return this.maxY;
	}

	@Override
	public double getY1() {
		return this.minY;
	}
}
