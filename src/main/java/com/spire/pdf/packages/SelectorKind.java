package com.spire.pdf.packages;

/**
 * The kinds of selector that a style rule can have, in the order the selector switch numbers
 * them.
 */
public enum SelectorKind {
    ALPHA,
    BETA,
    GAMMA,
    DELTA,
    EPSILON
}
