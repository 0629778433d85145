package com.spire.pdf.packages;

/**
 * The marker type of a constructor that the class's own code calls (always with null), as a
 * compiler makes for a nested class; it has no instances.
 */
public final class ComparatorSeed {
    private ComparatorSeed() {
    }
}
