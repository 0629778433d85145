/*
 * Supplies a sequence of doubles derived from a symbol's metrics: the first next() returns a start
 * value, and every later call returns the base.
 */
package com.spire.pdf.packages;

public class OffsetCursor implements DoubleSequence{
	
	private double base;
	private double firstValue;
	private boolean firstCall = true;

	public OffsetCursor(NodeReader symbol, double y) {
		// Example: y 10, height 3 and depth 1 give a base of 6; a shift of 2 then gives a first
		// value of 4, while a shift of -1 gives 9.
		base = y - symbol.getHeight() - symbol.getDepth();
		if (symbol.getShift() >= 0) {
			firstValue = base	- symbol.getShift();
		}
		else {
			firstValue = base	+ symbol.getHeight();
		}
	}
	
	@Override
	public double next() {
		double next;
		if (firstCall) {
			firstCall = false;
			next = getFirstValue();
		}
		else {
			next = getBase();
		}
		return next;
	}
	
	public double getBase() {
		return base;
	}

	public double getFirstValue() {
		return firstValue;
	}	
}
