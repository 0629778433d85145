package com.spire.pdf.packages;

/** The operand of a metafile record that gives one point in world units. */
public class PointOperand {

    public FloatPoint point;
}
