/*
 * Adds six abstract accessors to the processor status, covering an index range, an offset range, a
 * total and a depth, all supplied by subclasses.
 */
package com.spire.pdf.packages;

public abstract class AbstractMetrics extends ProcessorStatus {
	public abstract int getFirstIndex();

	public abstract int getLastIndex();

	public abstract long getStartOffset();

	public abstract long getEndOffset();

	public abstract long getTotal();

	public abstract int getDepth();
}
