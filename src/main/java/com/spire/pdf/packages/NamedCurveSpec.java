package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/** The domain parameters of an elliptic curve that has a name, with that name. */
public class NamedCurveSpec extends ECParameterSpec {
    private final String name;

    public NamedCurveSpec(String name, EllipticCurve curve, ECPoint generator, BigInteger order, BigInteger cofactor) {
        super(curve, generator, order, cofactor.intValue());
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getCurveName() {
        return name;
    }
}
