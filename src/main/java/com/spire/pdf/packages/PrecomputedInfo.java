package com.spire.pdf.packages;

/**
 * Marks what a curve keeps precomputed for one of its points (tables of multiples),
 * under a name, to speed up later multiplications of that point.
 */
public interface PrecomputedInfo {
}
