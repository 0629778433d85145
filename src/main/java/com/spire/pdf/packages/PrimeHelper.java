package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Finds Diffie-Hellman group parameters: a safe prime p = 2q + 1 with q prime, and a
 * generator of the subgroup of order q.
 */
public final class PrimeHelper {
    private static final BigInteger ONE = BigInteger.ONE;
    private static final BigInteger TWO = BigInteger.valueOf(2);

    private PrimeHelper() {
    }

    /**
     * A safe prime of the given bit length and its prime q, as {p, q}; both pass
     * the primality test to the given certainty.
     */
    public static BigInteger[] generatePrimePair(int bitLength, int certainty, SecureRandom random) {
        BigInteger p;
        BigInteger q;
        do {
            q = new BigInteger(bitLength - 1, certainty, random);
            p = q.shiftLeft(1).add(ONE);
        } while (p.bitLength() != bitLength || !p.isProbablePrime(certainty));
        return new BigInteger[]{p, q};
    }

    /**
     * A generator of the order-q subgroup of the safe prime p: the square of a random
     * number between 2 and p - 2, other than 1.
     */
    public static BigInteger computeValue(BigInteger p, BigInteger q, SecureRandom random) {
        BigInteger limit = p.subtract(TWO);
        BigInteger g;
        do {
            BigInteger h;
            do {
                h = new BigInteger(p.bitLength(), random);
            } while (h.compareTo(TWO) < 0 || h.compareTo(limit) > 0);
            g = h.modPow(TWO, p);
        } while (g.equals(ONE));
        return g;
    }
}
