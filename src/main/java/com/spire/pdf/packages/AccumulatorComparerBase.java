package com.spire.pdf.packages;

/**
 * Base of the accumulator comparers; subclasses give the ordering.
 */
public abstract class AccumulatorComparerBase implements AccumulatorComparer
{
	public abstract int compare(AffineAccumulator x, AffineAccumulator y, AffineAccumulator hash, Object compareProvider);
}
