package com.spire.pdf.packages;

/**
 * The test that a FilterAdapter2 applies to each candidate: whether it is compatible.
 */
public interface FilterTarget {
    boolean isCompatible(Object candidate);
}
