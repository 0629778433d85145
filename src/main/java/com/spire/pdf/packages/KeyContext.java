package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The domain parameters of a GOST R 34.10-94 key: the prime modulus p, the prime q dividing
 * p - 1, the generator a of order q, and the seed they were generated from (none for parameters
 * given as they are).
 */
public class KeyContext {
    private final BigInteger p;
    private final BigInteger q;
    private final BigInteger a;
    private final DomainSeed seed;

    public KeyContext(BigInteger p, BigInteger q, BigInteger a, DomainSeed seed) {
        this.p = p;
        this.q = q;
        this.a = a;
        this.seed = seed;
    }

    /** The modulus p. */
    public BigInteger getModulus() {
        return p;
    }

    /** The prime q, the order of the generator, that the parameter checks compare after p. */
    public BigInteger getGenerator() {
        return q;
    }

    /** p, q and a, in that order, as a parameter triple gives them. */
    public BigInteger getFirstValue() {
        return p;
    }

    public BigInteger getSecondValue() {
        return q;
    }

    public BigInteger getThirdValue() {
        return a;
    }

    /** p and q under the names the parameter checks read them by. */
    public BigInteger getR() {
        return p;
    }

    public BigInteger getS() {
        return q;
    }

    /** The seed the parameters were generated from, or null. */
    public DomainSeed getParams() {
        return seed;
    }

    /** The same seed, as the 16-bit procedures' checks read it. */
    public DomainSeed getCurve() {
        return seed;
    }
}
