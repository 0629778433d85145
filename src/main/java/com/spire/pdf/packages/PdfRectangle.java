/*
 * Stores an arc's bounding rectangle and angles as six floats. left and bottom give the origin,
 * right and top hold the width and height, and xOffset and yOffset hold the start and sweep
 * angles. Each getter maps one field to the base class's accessor. setArc writes all six fields
 * after setting the mode.
 */
package com.spire.pdf.packages;

public class PdfRectangle extends RectangleBase
{
    /**
     * right and top are sizes, not edges, because getWidth returns right and getHeight returns
     * top.
     */
    public float left, bottom, right, top;
    public float xOffset, yOffset;

    public PdfRectangle()
    {
        super(0);
    }

    public PdfRectangle(int type)
    {
        super(type);
    }

    /**
     * width and height are stored in right and top. widthExt and heightExt are stored in the
     * fields that getStartAngle and getSweep read.
     */
    public PdfRectangle(float left, float bottom, float width, float height,
                        float widthExt, float heightExt,
                        int type)
    {
        super(type);
        this.left = left;
        this.bottom = bottom;
        this.right = width;
        this.top = height;
        xOffset = widthExt;
        yOffset = heightExt;
    }

    public PdfRectangle(ClipBounds rectangle, float widthExt,
                        float heightExt,
                        int type)
    {
        super(type);
        // Double values from ClipBounds are narrowed to float, so any precision beyond float is
        // rounded away.
        this.left = (float) rectangle.getX();
        this.bottom = (float) rectangle.getY();
        this.right = (float) rectangle.getWidth();
        this.top = (float) rectangle.getHeight();
        xOffset = widthExt;
        yOffset = heightExt;
    }



    @Override
    public ClipBounds createBounds(double x, double y, double w, double h)
    {
        // Returns a FloatRectangle to match the float storage used by this class.
        return new FloatRectangle((float)x, (float)y, (float)w, (float)h);
    }

    @Override
    public double getX()
    {
        return left;
    }

    @Override
    public double getY()
    {
        return bottom;
    }

    @Override
    public double getHeight()
    {
        return top;
    }

    @Override
    public double getWidth()
    {
        return right;
    }

    @Override
    public double getStartAngle()
    {
        return xOffset;
    }

    @Override
    public double getSweep()
    {
        return yOffset;
    }

    @Override
    public void setStartAngle(double start)
    {
        xOffset = (float)start;
    }

    @Override
    public void setSweepAngle(double sweep)
    {
        yOffset = (float)sweep;
    }

    @Override
    public void setArc(double x, double y, double w, double h,
                             double start, double sweep, int type)
    {
        // The mode is set first, then each value is narrowed to float.
        setMode(type);
        this.left = (float)x;
        this.bottom = (float)y;
        this.right = (float)w;
        this.top = (float)h;
        this.xOffset = (float)start;
        this.yOffset = (float)sweep;
    }
    @Override
    public boolean isEmpty() {
        // A zero or negative width or height counts as empty, so a 0-by-10 shape is empty.
        return (right <= 0.0f || top <= 0.0f);
    }
}
