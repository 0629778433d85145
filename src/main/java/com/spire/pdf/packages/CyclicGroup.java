package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A prime-order subgroup of the multiplicative group mod a prime p: its order q, a prime dividing
 * p - 1, and its generator g. Unless the checks are skipped (for groups known to be sound), the
 * constructor checks that p and q are prime, q divides p - 1, and g lies in [2, p - 1] with
 * g^q = 1 mod p.
 */
public class CyclicGroup {
    private final BigInteger p;
    private final BigInteger q;
    private final BigInteger g;

    public CyclicGroup(BigInteger p, BigInteger q, BigInteger g, boolean skipChecks) {
        if (!skipChecks) {
            if (!p.subtract(BigInteger.ONE).mod(q).equals(BigInteger.ZERO)) {
                throw new IllegalArgumentException("q does not divide p - 1");
            }
            if (g.compareTo(BigInteger.valueOf(2)) < 0 || g.compareTo(p.subtract(BigInteger.ONE)) > 0) {
                throw new IllegalArgumentException("g must be in [2, p-1]");
            }
            if (!g.modPow(q, p).equals(BigInteger.ONE)) {
                throw new IllegalArgumentException("g^q mod p is not 1");
            }
            if (!p.isProbablePrime(20) || !q.isProbablePrime(20)) {
                throw new IllegalArgumentException("p or q is not prime");
            }
        }
        this.p = p;
        this.q = q;
        this.g = g;
    }
}
