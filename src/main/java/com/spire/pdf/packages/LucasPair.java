package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An element u + v*tau of the ring that a Koblitz curve's Frobenius map tau spans, given by
 * its two integer coordinates.
 */
public class LucasPair {
    public final BigInteger u;
    public final BigInteger v;

    public LucasPair(BigInteger u, BigInteger v) {
        this.u = u;
        this.v = v;
    }
}
