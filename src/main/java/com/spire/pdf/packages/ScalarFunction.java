package com.spire.pdf.packages;

/**
 * A function of one number that scales it by a factor its subclass keeps.
 */
public abstract class ScalarFunction {
    protected double factor;

    public abstract double divide(double x);
}
