/*
 * Point value tagged with BoundsConstants.POINT; the one-argument constructor sets y to 0, and
 * toString formats x then y through a shared format pattern.
 */
package com.spire.pdf.packages;

public class PointValue extends ValueBase
{
    private float x;
    private float y;

    public PointValue(float x) 
    {
        this(x,0);
    }

    public PointValue(float x, float y) 
    {
        super(BoundsConstants.POINT);
        
        this.x = x;
        this.y = y;
    }


    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    @Override
    public String toString()
    {
        return StringUtils2.format(SizedFont.format, ListMarkerKind.decode(""), this.getX(), this.getY());
    }
}
