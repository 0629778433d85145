package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The public half of a DSA key pair: the public value y = g^x mod p and the domain parameters
 * (p, q, g).
 */
public class DsaPublicKeyParams extends GroupKey {

    private final BigInteger y;
    private final BigIntTriple parameters;

    public DsaPublicKeyParams(BigInteger y, BigIntTriple parameters) {
        super(false);
        this.y = y;
        this.parameters = parameters;
    }

    public BigInteger getY() {
        return y;
    }

    public BigInteger getPublicValue() {
        return y;
    }

    public BigIntTriple getParameters() {
        return parameters;
    }
}
