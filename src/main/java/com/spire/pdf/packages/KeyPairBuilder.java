package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Generates Cramer-Shoup key pairs ({@link CramerShoupCipher}) over the parameters it is given:
 * the prime p and the generators g1 and g2, held as a {@link ProjectivePoint}'s x, y and z. The
 * private exponents x1, x2, y1, y2 and z are taken at random from 1 to p - 2; the public key is
 * c = g1^x1 g2^x2, d = g1^y1 g2^y2 and h = g1^z (mod p). The public key comes first in the pair.
 */
public class KeyPairBuilder {
    private ProjectivePoint parameters;
    private SecureRandom random;

    public void init(KeyGenParams params) {
        this.parameters = (ProjectivePoint) params.getParameters();
        this.random = params.getRandom();
    }

    public NodePair2 build() {
        BigInteger p = parameters.getCoordinateX();
        BigInteger g1 = parameters.getCoordinateY();
        BigInteger g2 = parameters.getCoordinateZ();
        BigInteger x1 = randomExponent(p);
        BigInteger x2 = randomExponent(p);
        BigInteger y1 = randomExponent(p);
        BigInteger y2 = randomExponent(p);
        BigInteger z = randomExponent(p);
        BigInteger c = g1.modPow(x1, p).multiply(g2.modPow(x2, p)).mod(p);
        BigInteger d = g1.modPow(y1, p).multiply(g2.modPow(y2, p)).mod(p);
        BigInteger h = g1.modPow(z, p);
        return new NodePair2(new CramerShoupCipher.PublicKey(parameters, c, d, h),
                new CramerShoupCipher.PrivateKey(parameters, x1, x2, y1, y2, z));
    }

    /** A number taken at random from 1 to p - 2. */
    private BigInteger randomExponent(BigInteger p) {
        BigInteger limit = p.subtract(BigInteger.valueOf(2));
        BigInteger value;
        do {
            value = new BigInteger(p.bitLength(), random);
        } while (value.signum() < 1 || value.compareTo(limit) > 0);
        return value;
    }
}
