package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The private half of a GOST R 34.10-94 key pair as the signer takes it: the private
 * value x and the group parameters (p, q, a).
 */
public class GostPrivateKeyData extends AsymmetricKey {
    private final BigInteger x;
    private final ParamSet parameters;

    public GostPrivateKeyData(BigInteger x, ParamSet parameters) {
        super(true);
        this.x = x;
        this.parameters = parameters;
    }
}
