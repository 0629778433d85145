package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The private half of an elliptic-curve key pair: the secret multiplier d and the curve's domain
 * parameters.
 */
public class DsaPrivateKey2 extends AsymmetricKey {

    private final BigInteger d;
    private final CurveParams parameters;

    public DsaPrivateKey2(BigInteger d, CurveParams parameters) {
        super(true);
        this.d = d;
        this.parameters = parameters;
    }

    public BigInteger getD() {
        return d;
    }

    public BigInteger getPrivateValue() {
        return d;
    }

    public CurveParams getParameters() {
        return parameters;
    }

    public CurveParams getDomainParameters() {
        return parameters;
    }
}
