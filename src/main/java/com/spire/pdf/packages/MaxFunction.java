/*
 * Returns y unless x is below y, which gives the smaller value; a NaN in either argument gives y.
 */
package com.spire.pdf.packages;

public class MaxFunction implements DoubleFunction {
    @Override
    public double apply(double x, double y) {
        return !(x < y) ? y : x;
    }
}
