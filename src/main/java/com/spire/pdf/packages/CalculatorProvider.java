package com.spire.pdf.packages;

/** The provider of the digest calculators that a verifier provider checks signatures with. */
public class CalculatorProvider {
}
