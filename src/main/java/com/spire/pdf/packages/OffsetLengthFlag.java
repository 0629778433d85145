/*
 * Stores a start position, an end position and a flag, set once by the constructor and kept
 * private.
 */
package com.spire.pdf.packages;

/**
 * Holds two positions and a flag.
 */

public class OffsetLengthFlag
{
    private int start;
    private int end;
    private boolean containsOnlyWord;

    public OffsetLengthFlag(int begin, int limit, boolean flag)
    {
        this.start = begin;
        this.end = limit;
        this.containsOnlyWord = flag;
    }
}
