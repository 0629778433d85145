package com.spire.pdf.packages;

/** The operand of a metafile polygon, polyline or Bézier record: its points in world units. */
public class FloatPointsOperand {

    public FloatPoint[] points;
}
