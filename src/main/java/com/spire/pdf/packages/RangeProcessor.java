package com.spire.pdf.packages;

/**
 * The work a deferred call runs over a range of indices: it processes the items from the start
 * index up to the end index.
 */
public interface RangeProcessor {
    void processRange(int startIndex, int endIndex);
}
