/*
 * Combines two boolean states with logical OR, giving true when either input is true.
 */
package com.spire.pdf.packages;

public class BooleanOperator extends ToggleStateNode {

	@Override
	public boolean combine(boolean left, boolean right) {
		return left || right;
	}
}
