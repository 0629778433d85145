/*
 * Represents a 2D affine transform as six doubles ordered scale X, shear Y, shear X, scale Y,
 * translate X, translate Y, so a point maps as x' = a*x + c*y + e and y' = b*x + d*y + f. The
 * transform methods apply the matrix or its closed-form inverse and return their results through
 * one-element output arrays, and multiply builds a new matrix.
 */
package com.spire.pdf.packages;

public class AffineMatrix7 implements DeepCloneable
{
    private double[] elements;

    public AffineMatrix7()
    {
        double[] matrixData = new double[] { 1, 0, 0, 1, 0, 0};
        this.elements = matrixData;
    }

    /**
     * The array is kept, not copied, so later writes to it by the caller change this matrix.
     */
    public AffineMatrix7(double[] matrixData)
    {
        if (matrixData.length != 6)
        {
            throw new IllegalArgumentException();
        }
        this.elements = matrixData;
    }

    public void setShearX(double val)
    {
        this.elements[2] = val;
    }

    public double getShearY()
    {
        return this.elements[1];
    }

    public void setScaleX(double val)
    {
        this.elements[0] = val;
    }

    /**
     * Returns a copy, so edits to it leave the matrix unchanged.
     */
    public double[] toArray()
    {
        return (double[])this.elements.clone();
    }

    public void setTranslateX(double val)
    {
        this.elements[4] = val;
    }

    public void setTranslateY(double val)
    {
        this.elements[5] = val;
    }

    public double getTranslateX()
    {
        return this.elements[4];
    }

    public double getScaleY()
    {
        return this.elements[3];
    }

    public double getElement(int index)
    {
        return this.elements[index];
    }

    /**
     * Ignores translation, so only the linear part acts on the vector.
     */
    public void transformVector(double x, double y, double[] resultX, double[] resultY)
    {
        resultX[0] = getScaleX() * x + getShearX() * y;
        resultY[0] = getShearY() * x + getScaleY() * y;
    }

    public double getShearX()
    {
        return this.elements[2];
    }

    public void setScaleY(double val)
    {
        this.elements[3] = val;
    }

    /**
     * The result maps a point through this matrix and then through matrix1: a scale by 2 followed
     * by a translation by (10, 0) sends (1, 1) to (12, 2).
     */
    public AffineMatrix7 multiply(AffineMatrix7 matrix1)
    {
        AffineMatrix7 m = new AffineMatrix7();
        m.setScaleX(this.getScaleX() * matrix1.getScaleX() + this.getShearY() * matrix1.getShearX());
        m.setShearY(this.getScaleX() * matrix1.getShearY() + this.getShearY() * matrix1.getScaleY());
        m.setShearX(this.getShearX() * matrix1.getScaleX() + this.getScaleY() * matrix1.getShearX());
        m.setScaleY(this.getShearX() * matrix1.getShearY() + this.getScaleY() * matrix1.getScaleY());
        m.setTranslateX(this.getTranslateX() * matrix1.getScaleX() + this.getTranslateY() * matrix1.getShearX() + matrix1.getTranslateX());
        m.setTranslateY(this.getTranslateX() * matrix1.getShearY() + this.getTranslateY() * matrix1.getScaleY() + matrix1.getTranslateY());
        return m;
    }

    @Override
    @Alias
    @Deprecated
    public Object deepClone()
    {
        // Copies the array so the clone shares no state with this matrix.
        return new AffineMatrix7(this.elements.clone());
    }

    public double getScaleX()
    {
        return this.elements[0];
    }

    public double getTranslateY()
    {
        return this.elements[5];
    }

    public void setShearY(double val)
    {
        this.elements[1] = val;
    }

    /**
     * Divides by the determinant a*d - c*b, so a singular matrix yields infinite or NaN values
     * rather than an exception.
     */
    public void inverseTransformVector(double x, double y, double[] resultX, double[] resultY)
    {
        resultX[0] = (getScaleY() * x - getShearX() * y) / (getScaleX() * getScaleY() - getShearX() * getShearY());
        resultY[0] = (getScaleX() * y - getShearY() * x) / (getScaleX() * getScaleY() - getShearX() * getShearY());

    }

    public void transformPoint(double x, double y, double[] resultX, double[] resultY)
    {
        resultX[0] = getScaleX() * x + getShearX() * y + getTranslateX();
        resultY[0] = getShearY() * x + getScaleY() * y + getTranslateY();
    }

    /**
     * With a = d = 2 and e = 10, the point (12, 2) gives ((2*12 - 2*10) / 4, 2*2 / 4) = (1, 1),
     * which undoes transformPoint.
     */
    public void inverseTransformPoint(double x, double y, double[] resultX, double[] resultY)
    {
        resultX[0] = (getScaleY() * x - getShearX() * y + getShearX() * getTranslateY() - getScaleY() * getTranslateX()) / (getScaleX() * getScaleY() - getShearX() * getShearY());
        resultY[0] = (getScaleX() * y - getShearY() * x + getShearY() * getTranslateX() - getScaleX() * getTranslateY()) / (getScaleX() * getScaleY() - getShearX() * getShearY());
    }
}
