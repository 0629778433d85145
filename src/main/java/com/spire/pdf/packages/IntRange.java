package com.spire.pdf.packages;

/**
 * A range of whole numbers given by its two ends.
 */
public class IntRange {
    public int start;
    public int end;
}
