package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The public half of a Diffie-Hellman or ElGamal key pair, as key generation hands it out
 * (first in the pair) and key agreement and encryption take it: the public value y = g^x mod p
 * and the group parameters.
 */
public class PrivateKeyParams extends AsymmetricKey {
    private final BigInteger y;
    private final DhParameters2 parameters;

    public PrivateKeyParams(BigInteger y, DhParameters2 parameters) {
        super(false);
        this.y = y;
        this.parameters = parameters;
    }

    public BigInteger getY() {
        return y;
    }

    /** The public value, under the name the ciphers read it by. */
    public BigInteger getModulus() {
        return y;
    }

    public DhParameters2 getParameters() {
        return parameters;
    }

    public DhParameters2 getDomain() {
        return parameters;
    }
}
