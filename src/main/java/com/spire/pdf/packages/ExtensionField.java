package com.spire.pdf.packages;

/**
 * How an extension field is built over its subfield: its defining polynomial, given by its
 * degree and by the exponents of the terms present in it.
 */
public interface ExtensionField {

    int getDegree();

    /** The exponents of the polynomial's terms, lowest first (0 for the constant term). */
    int[] getExponents();
}
