package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Diffie-Hellman domain parameters: the prime modulus p, the generator g, the order q of the
 * subgroup g generates where it is known, and the lengths in bits of the private exponent:
 * l, a fixed length (0 where none is fixed), and m, the least length.
 */
public class Key2 {
    // The least private exponent length, in bits, where no fixed length sets a smaller one.
    private static final int DEFAULT_MIN_LENGTH = 160;

    private final BigInteger p;
    private final BigInteger g;
    private final BigInteger q;
    private final int m;
    private final int l;

    public Key2(BigInteger p, BigInteger g) {
        this(p, g, null, 0);
    }

    public Key2(BigInteger p, BigInteger g, BigInteger q, int l) {
        this(p, g, q, l == 0 ? DEFAULT_MIN_LENGTH : Math.min(l, DEFAULT_MIN_LENGTH), l);
    }

    /** Parameters from a generator of primes; the subgroup factor j and validation data are not kept. */
    public Key2(BigInteger p, BigInteger g, BigInteger q, BigInteger j, Object validation) {
        this(p, g, q, DEFAULT_MIN_LENGTH, 0);
    }

    private Key2(BigInteger p, BigInteger g, BigInteger q, int m, int l) {
        this.p = p;
        this.g = g;
        this.q = q;
        this.m = m;
        this.l = l;
    }

    public BigInteger getModulus() {
        return p;
    }

    public BigInteger getP() {
        return p;
    }

    /** The prime p, as a key's parameter spec takes it first. */
    public BigInteger getFirstValue() {
        return this.p;
    }

    /** The generator g, as a key's parameter spec takes it second. */
    public BigInteger getSecondValue() {
        return this.g;
    }

    /** The length in bits of the private exponent, 0 where none is fixed. */
    public int getOptionalValue() {
        return this.l;
    }

    public BigInteger getGenerator() {
        return g;
    }

    /** The generator, which a key pair file writes after the modulus as its public exponent. */
    public BigInteger getExponent() {
        return g;
    }

    public BigInteger getOrder() {
        return q;
    }

    public int getExponentLength() {
        return l;
    }

    public int getMinExponentLength() {
        return m;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Key2)) {
            return false;
        }
        Key2 other = (Key2) obj;
        return p.equals(other.p) && g.equals(other.g)
                && (q == null ? other.q == null : q.equals(other.q));
    }

    @Override
    public int hashCode() {
        return p.hashCode() ^ g.hashCode() ^ (q == null ? 0 : q.hashCode());
    }
}
