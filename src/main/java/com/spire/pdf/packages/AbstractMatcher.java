package com.spire.pdf.packages;

/**
 * Base of the matchers that test a segment of values against an array.
 */
public abstract class AbstractMatcher
{
	public abstract boolean decodeSegment(ArrayUtils arrayUtils, int[] src, int offset, int start, int end);
}
