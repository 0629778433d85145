/*
 * A mutable holder for an index, a count, an offset and a LongWrapper style reference.
 */
package com.spire.pdf.packages;

public final class TextPosition {
	
	public int index;

	public int count;

	public int offset;

	public LongWrapper styleRef;
	
}
