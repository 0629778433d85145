package com.spire.pdf.packages;

/**
 * A metafile record that carries an arc: the rectangle of its ellipse and the points that its
 * start and end lie towards.
 */
public class ArcOperand {
    public IntRectangle bounds;
    public FloatPoint start;
    public FloatPoint end;
}
