package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

// The parameters of a named elliptic curve: the curve, its base point, order and cofactor, and
// the curve's name. It also holds hidden strings of the library, which stay hidden, so each one
// is handed back as it is.
public class MessageStrings extends ECParameterSpec {

    private final String name;

    public MessageStrings(String name, EllipticCurve curve, ECPoint generator, BigInteger order,
            BigInteger cofactor) {
        super(curve, generator, order, cofactor.intValue());
        this.name = name;
    }

    public MessageStrings(String name, ECCurve curve, EcPoint3 generator, BigInteger order,
            BigInteger cofactor, byte[] seed) {
        this(name, EcCurves.toEllipticCurve(curve, seed), new ECPoint(generator.getCheckedX().toBigInteger(),
                generator.getCheckedY().toBigInteger()), order, cofactor);
    }

    public String getName() {
        return name;
    }

    public static String get(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
