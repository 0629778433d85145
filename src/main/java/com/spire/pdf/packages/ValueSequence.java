package com.spire.pdf.packages;

/** A sequence of int values that a {@link SequenceCursor} reads one after another. */
public interface ValueSequence {
    /** The number of values. */
    int getCount();

    /** The value at the index. */
    int getValue(int index);
}
