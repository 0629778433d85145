package com.spire.pdf.packages;

/** A function of two doubles. */
public interface DoubleBinaryFunction {

    double apply(double a, double b);
}
