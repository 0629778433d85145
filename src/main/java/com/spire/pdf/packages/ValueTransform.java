package com.spire.pdf.packages;

/**
 * The function a function expression applies to the value of the variable it names.
 */
public interface ValueTransform {

    double apply(double value);
}
