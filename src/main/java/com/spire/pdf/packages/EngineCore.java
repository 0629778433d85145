package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The basic elliptic-curve Diffie-Hellman agreement that the EC integrated encryption ciphers
 * start from: with the private value d, the agreed value with the other side's public point Q
 * is the x coordinate of d*Q, as many bytes long as the curve's field.
 */
public class EngineCore implements BasicAgreement {
    private DsaPrivateKey2 key;

    public void init(CipherParameters2 parameters) {
        if (parameters instanceof CipherParams) {
            parameters = ((CipherParams) parameters).getKey();
        }
        if (!(parameters instanceof DsaPrivateKey2)) {
            throw new IllegalArgumentException("ECDH agreement needs an EC private key");
        }
        this.key = (DsaPrivateKey2) parameters;
    }

    /** The length in bytes of an agreed value: the length of the curve's field elements. */
    public int getFieldSize() {
        return (key.getParameters().getCurve().getFieldSize() + 7) / 8;
    }

    public BigInteger calculateAgreement(CipherParameters2 publicKey) {
        KeyFactoryInput other = (KeyFactoryInput) publicKey;
        EcPoint3 shared = other.getPoint().multiply(key.getD()).getNormalized();
        if (shared.isInfinity()) {
            throw new IllegalStateException("Infinity is not a valid agreement value for ECDH");
        }
        return shared.getAffineX().toBigInteger();
    }
}
