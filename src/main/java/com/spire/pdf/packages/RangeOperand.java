package com.spire.pdf.packages;

/** The operand of a metafile record that gives a pair of integers (a size, a point or an extent). */
public class RangeOperand {

    public IntRange range;
}
