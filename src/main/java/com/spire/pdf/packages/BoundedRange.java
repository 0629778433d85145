/*
 * Index range stored in the two dimension fields inherited from Size2.
 */
package com.spire.pdf.packages;

public final class BoundedRange extends Size2 {
	private BoundedRange(int startIndex, int endIndex) {
		super(startIndex, endIndex, null);
	}

	public BoundedRange(int startIndex, int endIndex, RangeBoundMode boundMode) {
		this(startIndex, endIndex);
	}

	/**
	 * The start index overwrites the inherited height field; setEndIndex likewise overwrites
	 * width.
	 */
	public void setStartIndex(int value) {
		height = value;
	}

	public void setEndIndex(int value) {
		width = value;
	}
}
