/*
 * Holds two sets of bounds, A and B, plus a start value and an end value. Each getter that takes a
 * boolean returns the A value (x1, y1, offsetA, sizeA, ratioA) for true and the B value for false.
 * The long constructor takes its arguments in the order x1, y1, offsetA, sizeA, x2, y2, offsetB,
 * sizeB, start, end, ratioA, ratioB. The short constructor sets only the corners and the two
 * values, which leaves offsets, sizes and ratios at zero.
 */
package com.spire.pdf.packages;

public class DualBounds
{

    public DualBounds(int i, int j, int k, int l, int i1, int j1, int k1, int l1, double d, double d1, double d2, double d3)
    {
        x1 = i;
        y1 = j;
        offsetA = k;
        sizeA = l;
        ratioA = d2;
        x2 = i1;
        y2 = j1;
        offsetB = k1;
        sizeB = l1;
        ratioB = d3;
        startValue = d;
        endValue = d1;
    }

    public DualBounds(int i, int j, int k, int l, double d, double d1)
    {
        x1 = i;
        y1 = j;
        x2 = k;
        y2 = l;
        startValue = d;
        endValue = d1;
    }

    public int getY(boolean flag)
    {
        return !flag ? y2 : y1;
    }

    public void setY1(int i)
    {
        y1 = i;
    }

    public double getStartValue()
    {
        return startValue;
    }

    public void setY2(int i)
    {
        y2 = i;
    }

    public void setX2(int i)
    {
        x2 = i;
    }

    public void setX1(int i)
    {
        x1 = i;
    }

    public double getEndValue()
    {
        return endValue;
    }

    public int getX(boolean flag)
    {
        return !flag ? x2 : x1;
    }

    public double getRatio(boolean flag)
    {
        return !flag ? ratioB : ratioA;
    }

    public int getOffset(boolean flag)
    {
        return !flag ? offsetB : offsetA;
    }

    public int getSize(boolean flag)
    {
        return !flag ? sizeB : sizeA;
    }

    private int x1;
    private int y1;
    private int x2;
    private int y2;
    /**
     * These are fixed at construction; only the corner coordinates have setters.
     */
    private final double startValue;
    private final double endValue;
    private int offsetA;
    private int sizeA;
    private double ratioA;
    private int offsetB;
    private int sizeB;
    private double ratioB;
}
