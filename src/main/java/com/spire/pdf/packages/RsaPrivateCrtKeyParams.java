package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The private half of an RSA key in its Chinese-remainder form: beside the
 * modulus and the private exponent, the public exponent, the two primes, the
 * private exponent reduced by each prime less one, and the inverse of the
 * second prime modulo the first.
 */
public class RsaPrivateCrtKeyParams extends BigIntObject {
    private final BigInteger publicExponent;
    private final BigInteger p;
    private final BigInteger q;
    private final BigInteger dP;
    private final BigInteger dQ;
    private final BigInteger qInv;

    public RsaPrivateCrtKeyParams(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent,
            BigInteger p, BigInteger q, BigInteger dP, BigInteger dQ, BigInteger qInv) {
        super(true, modulus, privateExponent);
        this.publicExponent = publicExponent;
        this.p = p;
        this.q = q;
        this.dP = dP;
        this.dQ = dQ;
        this.qInv = qInv;
    }

    @Override
    public BigInteger getPublicExponent() {
        return publicExponent;
    }

    public BigInteger getP() {
        return p;
    }

    public BigInteger getQ() {
        return q;
    }

    public BigInteger getDP() {
        return dP;
    }

    public BigInteger getDQ() {
        return dQ;
    }

    public BigInteger getQInv() {
        return qInv;
    }
}
