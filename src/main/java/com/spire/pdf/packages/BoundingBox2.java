/*
 * Holds a box as four public double bounds, stored as given without checking their order; the
 * no-argument constructor leaves all four at zero.
 */
package com.spire.pdf.packages;

public class BoundingBox2 
{
	public double minX = 0;
	public double minY = 0;
	public double maxX = 0;
	public double maxY = 0;

    public BoundingBox2(double minX,double minY ,double maxX,double maxY)
	{
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}
    public BoundingBox2(){}
}
