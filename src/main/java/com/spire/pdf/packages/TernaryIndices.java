package com.spire.pdf.packages;

/** A polynomial whose coefficients are -1, 0 and 1 (NTRU): its size and where its 1s and -1s are. */
public interface TernaryIndices {

    /** The number of coefficients. */
    int getDegree();

    /** The indices of the coefficients that are 1. */
    int[] getOneIndices();

    /** The indices of the coefficients that are -1. */
    int[] getMinusOneIndices();
}
