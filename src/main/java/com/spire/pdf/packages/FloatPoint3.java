/*
 * Stores a point as two float fields behind MutablePoint2's double-based accessors. setLocation
 * narrows incoming doubles to float, so precision beyond float is lost.
 */
package com.spire.pdf.packages;

import java.io.Serializable;

public class FloatPoint3
    extends MutablePoint2
    implements Serializable
{
    public FloatPoint3()
    {
        this(0, 0);
    }

    public FloatPoint3(float x, float y)
    {
        xValue = x;
        yValue = y;
    }

    public FloatPoint3(FloatPoint3 p)
    {
        this(p.xValue, p.yValue);
    }

    @Override
    public double getY()
    {
        return yValue;
    }

    @Override
    public double getX()
    {
        return xValue;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean result = false;
        // Only FloatPoint3 instances can match, and their coordinates are compared with float ==;
        // other MutablePoint2 types never compare equal.
        if (obj instanceof FloatPoint3)
        {
            FloatPoint3 p2d = (FloatPoint3)obj;
            result = (xValue == p2d.xValue) && (yValue == p2d.yValue);
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        // The widened y bits are multiplied by 31 and XORed with the x bits, then the upper 32
        // bits are folded into the lower ones.
        long x = (Double.doubleToLongBits(getX()) ^ (Double.doubleToLongBits(getY()) * 31));
        return (int)(x ^ (x >> 32));
    }

    @Override
    public String toString()
    {
        return new StringBuilder(0).
                append(getClass().getName()).
                append(FileUtils3.decodeString("")).
                append(xValue).
                append(PointStrings.decode("")).
                append(yValue).
                append("").toString();
    }

    @Override
    public void setLocation(double xForX, double yForX)
    {
        xValue = (float)xForX;
        yValue = (float)yForX;
    }

    public float xValue;
    public float yValue;
}
