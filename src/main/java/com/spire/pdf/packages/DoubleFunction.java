package com.spire.pdf.packages;

/** A function that combines two doubles into one. */
public interface DoubleFunction {

    double apply(double x, double y);
}
