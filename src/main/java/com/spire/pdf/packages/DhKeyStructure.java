package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A Diffie-Hellman private key: the private exponent x and the domain parameters it belongs to.
 */
public class DhKeyStructure extends AsymmetricKey {
    private final BigInteger x;
    private final Key2 parameters;

    public DhKeyStructure(BigInteger x, Key2 parameters) {
        super(true);
        this.x = x;
        this.parameters = parameters;
    }

    public BigInteger getX() {
        return x;
    }

    public BigInteger getValue() {
        return x;
    }

    public Key2 getParameters() {
        return parameters;
    }

    public Key2 getKey() {
        return parameters;
    }
}
