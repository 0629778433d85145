package com.spire.pdf.packages;

/**
 * Told when a sort swaps two elements, so that a parallel array can follow.
 */
public interface SwapListener {
    void onSwap(int first, int next);
}
