/*
 * Mutable data holder with public fields and no behaviour.
 */
package com.spire.pdf.packages;

public final class PdfCounterState {
	public long[] offsets;
	public long total;
	public long count;
	public KeyNameResolver[] entries;
	public PdfRectangle3 owner;
}
