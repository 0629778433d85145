package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The private half of a GOST R 34.10-94 key pair as the signer takes it: the private
 * value and the group parameters (p, q, a).
 */
public class PublicValueParams extends AsymmetricKey {
    private final BigInteger y;
    private final ParamSet parameters;

    public PublicValueParams(BigInteger y, ParamSet parameters) {
        super(true);
        this.y = y;
        this.parameters = parameters;
    }

    /** The private value. */
    public BigInteger getY() {
        return y;
    }
}
