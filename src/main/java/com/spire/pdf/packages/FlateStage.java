package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The basic Diffie-Hellman agreement that the DH integrated encryption ciphers start from: with
 * the private key x of domain (p, g), the agreed value with the other side's public value y is
 * y^x mod p, as many bytes long as p.
 */
public class FlateStage implements BasicAgreement {
    private DhKeyStructure key;
    private Key2 domain;

    public void init(CipherParameters2 parameters) {
        if (parameters instanceof CipherParams) {
            parameters = ((CipherParams) parameters).getKey();
        }
        if (!(parameters instanceof DhKeyStructure)) {
            throw new IllegalArgumentException("DH agreement needs a DH private key");
        }
        this.key = (DhKeyStructure) parameters;
        this.domain = this.key.getKey();
    }

    /** The length in bytes of an agreed value: the length of the modulus p. */
    public int getFieldSize() {
        return (domain.getP().bitLength() + 7) / 8;
    }

    public BigInteger calculateAgreement(CipherParameters2 publicKey) {
        BigIntegerKey other = (BigIntegerKey) publicKey;
        if (!other.getKey().equals(domain)) {
            throw new IllegalStateException("DH public key has wrong domain parameters");
        }
        BigInteger p = domain.getP(), y = other.getValue();
        if (y == null || y.compareTo(BigInteger.ONE) <= 0 || y.compareTo(p.subtract(BigInteger.ONE)) >= 0) {
            throw new IllegalArgumentException("DH public value out of range");
        }
        BigInteger z = y.modPow(key.getValue(), p);
        if (z.equals(BigInteger.ONE)) {
            throw new IllegalStateException("DH shared value is one");
        }
        return z;
    }
}
