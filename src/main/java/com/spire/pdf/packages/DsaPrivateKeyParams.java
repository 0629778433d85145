package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The private half of a DSA key pair: the secret exponent x and the domain parameters (p, q, g).
 */
public class DsaPrivateKeyParams extends GroupKey {

    private final BigInteger x;
    private final BigIntTriple parameters;

    public DsaPrivateKeyParams(BigInteger x, BigIntTriple parameters) {
        super(true);
        this.x = x;
        this.parameters = parameters;
    }

    public BigInteger getX() {
        return x;
    }

    public BigIntTriple getParameters() {
        return parameters;
    }
}
