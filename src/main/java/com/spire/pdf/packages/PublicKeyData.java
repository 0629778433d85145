package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The public half of a GOST R 34.10-94 key pair as the signer takes it: the public
 * value y = a^x mod p and the group parameters (p, q, a).
 */
public class PublicKeyData extends AsymmetricKey {
    private final BigInteger y;
    private final ParamSet parameters;

    public PublicKeyData(BigInteger y, ParamSet parameters) {
        super(false);
        this.y = y;
        this.parameters = parameters;
    }
}
