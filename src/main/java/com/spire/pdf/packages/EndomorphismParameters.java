package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The parameters of a GLV endomorphism of a curve over a prime field: the cube root of unity
 * beta that maps a point's x, the eigenvalue lambda of the map, the two short lattice vectors v1
 * and v2, and the rounded constants g1, g2 with their bit count, by which a scalar is split into
 * two halves.
 */
public class EndomorphismParameters {
    private final BigInteger beta;
    private final BigInteger lambda;
    private final BigInteger[] v1;
    private final BigInteger[] v2;
    private final BigInteger g1;
    private final BigInteger g2;
    private final int bits;

    public EndomorphismParameters(BigInteger beta, BigInteger lambda, BigInteger[] v1, BigInteger[] v2,
                                  BigInteger g1, BigInteger g2, int bits) {
        this.beta = beta;
        this.lambda = lambda;
        this.v1 = v1;
        this.v2 = v2;
        this.g1 = g1;
        this.g2 = g2;
        this.bits = bits;
    }

    public BigInteger getBeta() {
        return beta;
    }

    public BigInteger[] getV1() {
        return v1;
    }

    public BigInteger[] getV2() {
        return v2;
    }

    public BigInteger getG1() {
        return g1;
    }

    public BigInteger getG2() {
        return g2;
    }

    public int getBits() {
        return bits;
    }
}
