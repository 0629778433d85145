package com.spire.pdf.packages;

/**
 * The settings an effect's copies are drawn with: how many copies, each copy's offset and colour,
 * the origin (as fractions of the bounds), the transform's scale and skew, and the perspective.
 */
public abstract class ChartSeriesBase {

    /** The number of copies drawn. */
    public abstract int getCount();

    /** The horizontal offset of the copy at the given index. */
    public abstract double getXValue(int index);

    /** The vertical offset of the copy at the given index. */
    public abstract double getYValue(int index);

    /** The colour of the copy at the given index. */
    public abstract Color3 getItem(int index);

    /** The horizontal origin, as a fraction of the bounds less a half. */
    public abstract double getMinValue();

    /** The vertical origin, as a fraction of the bounds less a half. */
    public abstract double getMaxValue();

    /** The transform's horizontal scale. */
    public abstract double getScale();

    /** The transform's vertical skew. */
    public abstract double getXMin();

    /** The transform's horizontal skew. */
    public abstract double getXMax();

    /** The transform's vertical scale. */
    public abstract double getYMax();

    /** The horizontal perspective. */
    public abstract double getOffset();

    /** The vertical perspective. */
    public abstract double getYMin();

    /** Whether the copies are drawn behind the items only where these are filled or stroked. */
    public abstract boolean isStacked();
}
