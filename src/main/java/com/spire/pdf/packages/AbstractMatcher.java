package com.spire.pdf.packages;

/**
 * Base of the matchers that decode a segment of values on the host that the pixel filters run on.
 */
public abstract class AbstractMatcher
{
	public abstract boolean decodeSegment(FilterHost arrayUtils, int[] src, int offset, int start, int end);
}
