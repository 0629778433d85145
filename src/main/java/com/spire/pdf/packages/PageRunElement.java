package com.spire.pdf.packages;

/**
 * An element of the run a page breaker lays out one below the other: a plain element, a list
 * of fragments or a spacer, and the height it takes.
 */
public interface PageRunElement {
    NumericKind2 getKind();

    double getHeight();
}
