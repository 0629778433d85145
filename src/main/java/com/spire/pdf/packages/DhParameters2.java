package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Diffie-Hellman domain parameters: the prime modulus, the generator, and the
 * length in bits of a private value (0 when not limited).
 */
public class DhParameters2 {

    private final BigInteger p;
    private final BigInteger g;
    private final int l;

    public DhParameters2(BigInteger p, BigInteger g) {
        this(p, g, 0);
    }

    public DhParameters2(BigInteger p, BigInteger g, int l) {
        this.p = p;
        this.g = g;
        this.l = l;
    }

    public BigInteger getP() {
        return this.p;
    }

    public BigInteger getG() {
        return this.g;
    }

    public int getL() {
        return this.l;
    }

    /** The prime modulus p. */
    public BigInteger getPrime() {
        return this.p;
    }

    /** The generator g. */
    public BigInteger getGenerator() {
        return this.g;
    }

    /**
     * The length in bits of a private value, as a parameter generator's check reads it (0 when
     * not limited); the same as {@link #getL()}.
     */
    public int getJ() {
        return this.l;
    }
}
