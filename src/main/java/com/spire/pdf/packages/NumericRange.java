/*
 * Public min and max doubles, plus a lastValue that starts at Long.MIN_VALUE.
 */
package com.spire.pdf.packages;

public class NumericRange {
	public double maxValue;
	public double minValue;
	public long lastValue = Long.MIN_VALUE;
}
