package com.spire.pdf.packages;

/**
 * Compares two accumulators, with a third and a provider as context.
 */
public interface AccumulatorComparer
{
	int compare(AffineAccumulator x, AffineAccumulator y, AffineAccumulator hash, Object compareProvider);
}
