package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Makes the parameters of the Cramer-Shoup cryptosystem ({@link CramerShoupCipher}) over the
 * prime of a group: the prime p and two different generators g1 and g2 of its subgroup of
 * quadratic residues, each the square of a random number from 2 to p - 2 that is not 1, held as
 * a {@link ProjectivePoint}'s x, y and z. The cipher hashes with a digest of its own.
 */
public class BigIntConstants {
    private static final BigInteger ONE = BigInteger.ONE;
    private static final BigInteger TWO = BigInteger.valueOf(2);

    private SecureRandom random;

    /**
     * Takes the randomness the generators are drawn with. The bit length and prime certainty
     * are those of a prime made anew; the parameters here are made over a given group's prime.
     */
    public void initialize(int size, int certainty, SecureRandom random) {
        this.random = random;
    }

    /** The parameters over the group whose prime is the domain's order. */
    public ProjectivePoint generatePoint(CurveDomain domain) {
        BigInteger p = domain.getOrder();
        BigInteger g1 = selectGenerator(p);
        BigInteger g2 = selectGenerator(p);
        while (g1.equals(g2)) {
            g2 = selectGenerator(p);
        }
        return new ProjectivePoint(p, g1, g2, null);
    }

    private BigInteger selectGenerator(BigInteger p) {
        BigInteger upper = p.subtract(TWO);
        BigInteger g;
        do {
            g = BigIntegers2.randomRange(TWO, upper, random).modPow(TWO, p);
        } while (g.equals(ONE));
        return g;
    }
}
