/*
 * Reports a region's extent as minimum and maximum x and y doubles.
 */
package com.spire.pdf.packages;

public interface Bounds {
    public double getMinX();

    public double getMinY();

    public double getMaxX();

    public double getMaxY();
}
