package com.spire.pdf.packages;

/**
 * Which side of a comparison a value asks for: the smaller or the larger one.
 * {@link ComparisonConverter} reads and writes it as the keywords "smaller" and "larger".
 */
public enum Comparison {
    SMALLER,
    LARGER
}
