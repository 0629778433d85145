package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The domain parameters of a named elliptic curve: the parameters, and the name (or OID) they
 * go by.
 */
public class NamedDomainParameterSpec extends DomainParameterSpec {
    private final String name;

    public NamedDomainParameterSpec(String name, ECCurve curve, EcPoint3 basePoint, BigInteger order, BigInteger cofactor, byte[] seed) {
        super(curve, basePoint, order, cofactor, seed);
        this.name = name;
    }
}
