/*
 * A mutable record of a start, a length and a FrameInfo, with public fields and no checks.
 */
package com.spire.pdf.packages;

public final class SpanInfo {
	public int start;
	public int length;
	public FrameInfo font;
}
