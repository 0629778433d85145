/*
 * Transform that shears by the tangents of its two skew angles; the angles are stored as set and
 * turned into a new matrix on each createMatrix call.
 */
package com.spire.pdf.packages;

public class SkewTransform extends Transformer
{
    private float skewX, skewY;

    public SkewTransform(float skewX, float skewY)
    {
        super();
        setSkewX(skewX);
        setSkewY(skewY);
    }

    // Skew angles are in degrees.
    @Override
    public Matrix5 createMatrix()
    {
        Matrix5 mtrx = new Matrix5();
        // 45 degrees gives tan 1, a shear factor of 1, and angles near 90 give very large factors.
        mtrx.shear(
                (float)Math.tan(getSkewX() / 180 * Math.PI),
                (float)Math.tan(getSkewY() / 180 * Math.PI));
        return mtrx;
    }

    public void setSkewX(float fValue)
    {
        skewX = fValue;
    }
    public float getSkewX()
    {
        return skewX;
    }
    public void setSkewY(float fValue)
    {
        skewY = fValue;
    }
    public float getSkewY()
    {
        return skewY;
    }
}
