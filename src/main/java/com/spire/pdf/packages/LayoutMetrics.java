/*
 * Abstract read-only view of a laid-out area's position, size, edges, column count, coordinate
 * array and page index, all supplied by subclasses.
 */
package com.spire.pdf.packages;

public abstract class LayoutMetrics {

    public abstract float getTop();

    public abstract float getY();

    public abstract float getX();

    public abstract float getRight();

    public abstract float getWidth();

    public abstract int getColumnCount();

    public abstract float[] getCoordinates();

    public abstract int getPageIndex();

    public abstract float getLeft();

    public abstract float getHeight();

    public abstract float getBottom();
}
