/*
 * Answers size questions about a wrapped OperandStack: whether it holds at least a given number of
 * items, at least two, or any at all.
 */
package com.spire.pdf.packages;

public class LengthChecker {
	private OperandStack source;

	public LengthChecker(OperandStack stack) {
		this.source = stack;
	}

	public boolean hasAtLeast(int length) {
		return this.source.size() >= length;
	}

	public boolean hasAtLeastTwo() {
		return hasAtLeast(2);
	}

	public boolean hasAny() {
		return this.source.size() > 0;
	}
}
