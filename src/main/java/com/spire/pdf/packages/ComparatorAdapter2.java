/*
 * Every compare call, including the hash accumulator and provider arguments, is forwarded
 * unchanged to the wrapped comparer, and its result is returned as is.
 */
package com.spire.pdf.packages;

/**
 * Adapts an AccumulatorComparer to AccumulatorComparerBase.
 */
public class ComparatorAdapter2 extends AccumulatorComparerBase
{
	public ComparatorAdapter2(AccumulatorComparer comparator)
	{
	    this.comparator = comparator;
	}

	@Override
	public int compare(AffineAccumulator x, AffineAccumulator y, AffineAccumulator hash, Object compareProvider)
	{
	    return this.comparator.compare(x, y, hash, compareProvider);
	}
	/**
	 * Set once in the constructor and never checked for null.
	 */
	public final AccumulatorComparer comparator;
}
