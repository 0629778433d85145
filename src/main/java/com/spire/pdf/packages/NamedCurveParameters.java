package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The domain parameters of an elliptic curve found by name, with the name it was asked for.
 */
public class NamedCurveParameters extends CurveDomain {
    private final String name;

    public NamedCurveParameters(String name, ECCurve curve, EcPoint3 basePoint, BigInteger order, BigInteger cofactor, byte[] seed) {
        super(curve, basePoint, order, cofactor, seed);
        this.name = name;
    }
}
