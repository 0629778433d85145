/*
 * Computes radius times the sine of the angle after MathUtil2.toRadians converts the angle.
 */
package com.spire.pdf.packages;

public class SineFunction implements DoubleBinaryFunction
        {
    public SineFunction(){ }

    @Override
    public double apply(double radius,double angle)
    {
        return radius * Math.sin(MathUtil2.toRadians(angle));
    }
}
