package com.spire.pdf.packages;

/** A source of doubles, one after another. */
public interface DoubleSequence {

    double next();
}
