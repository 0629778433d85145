package com.spire.pdf.packages;

/**
 * How a component's decoded rows are brought up to the full sampling grid.
 */
public enum RowMode {
	NONE,
	PASS_THROUGH,
	DOUBLE_HORIZONTAL,
	SMOOTH_HORIZONTAL,
	DOUBLE_BOTH,
	SMOOTH_BOTH,
	INTEGRAL
}
