package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Makes Diffie-Hellman parameters: a safe prime p = 2q + 1 of the asked size
 * and a generator of the subgroup of prime order q. It also hands back this
 * part's hidden strings, which stay hidden.
 */
public class DhParamsGenerator {

    private static final BigInteger TWO = BigInteger.valueOf(2);

    private int size;
    private int certainty;
    private SecureRandom random;

    public void init(int size, int certainty, SecureRandom random) {
        this.size = size;
        this.certainty = certainty;
        this.random = random;
    }

    public DhParameters2 generateParameters() {
        BigInteger q;
        BigInteger p;
        do {
            q = new BigInteger(this.size - 1, this.certainty, this.random);
            p = q.shiftLeft(1).add(BigInteger.ONE);
        } while (p.bitLength() != this.size || !p.isProbablePrime(this.certainty));

        BigInteger pMinusTwo = p.subtract(TWO);
        BigInteger g;
        do {
            BigInteger h;
            do {
                h = new BigInteger(p.bitLength(), this.random);
            } while (h.compareTo(TWO) < 0 || h.compareTo(pMinusTwo) > 0);
            g = h.modPow(TWO, p);
        } while (g.equals(BigInteger.ONE));
        return new DhParameters2(p, g);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }
}
