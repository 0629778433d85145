/*
 * Divides input by the constructor's factor; a zero factor gives infinity or NaN.
 */
package com.spire.pdf.packages;

public class ScaleDivider extends ScalarFunction
{
    public ScaleDivider(double s)
    {
        factor = s;
    }

    @Override
    public double divide(double x)
    {
        return x / factor;
    }
}
