package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The private half of a Diffie-Hellman or ElGamal key pair, as key generation hands it out
 * (second in the pair) and key agreement and decryption take it: the private value x and the
 * group parameters.
 */
public class PublicKeyParams extends AsymmetricKey {
    private final BigInteger x;
    private final DhParameters2 parameters;

    public PublicKeyParams(BigInteger x, DhParameters2 parameters) {
        super(true);
        this.x = x;
        this.parameters = parameters;
    }

    public BigInteger getX() {
        return x;
    }

    /** The private value, under the name the ciphers read it by. */
    public BigInteger getModulus() {
        return x;
    }

    public DhParameters2 getParameters() {
        return parameters;
    }
}
