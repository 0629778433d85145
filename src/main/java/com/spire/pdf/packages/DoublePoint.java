/*
 * Coordinate with x and y doubles, set only by the constructor.
 */
package com.spire.pdf.packages;

public class DoublePoint implements Coordinate {
	private double x;
	private double y;
	
	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public DoublePoint(double xAxis, double yAxis) {
		x = xAxis;
		y = yAxis;
	}
}
