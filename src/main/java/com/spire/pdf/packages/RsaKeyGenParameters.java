package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * What an RSA key pair is generated with: beside the source of randomness and
 * the size of the modulus, the public exponent and how certain the primes must
 * be (the probable-prime test's certainty).
 */
public class RsaKeyGenParameters extends RandomParams2 {
    private final BigInteger publicExponent;
    private final int certainty;

    public RsaKeyGenParameters(BigInteger publicExponent, SecureRandom random, int strength, int certainty) {
        super(random, strength);
        this.publicExponent = publicExponent;
        this.certainty = certainty;
    }

    public BigInteger getPublicExponent() {
        return publicExponent;
    }

    public int getCertainty() {
        return certainty;
    }
}
