/*
 * Builds domain parameters for a BinaryCurve. The order, cofactor and curve coefficients are
 * parsed as base-16 BigIntegers from decoded text, and the curve is passed through
 * AlgorithmRegistry.unwrap. The base point is then decoded from its encoded byte form on that
 * curve.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveFactory3 extends ParameterFactoryBase
{
    @Override
    public CurveDomain createDomainParameters()
    {
        BigInteger n = new BigInteger(Label2.decodeString(""), 16);
        BigInteger h = new BigInteger(StringDecoder3.decodeString(""), 16);
        BigInteger q = new BigInteger(Label2.decodeString(""), 16);
        BigInteger a = new BigInteger(StringDecoder3.decodeString(""), 16);
        BigInteger b = new BigInteger(Label2.decodeString(""), 16);

        // The curve constructor also receives n and h, so the curve carries its own order and
        // cofactor.
        ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(q, a, b, n, h));
        EcPoint3 pointG = curve.decodePoint(ByteCodec4.encodeStringToBytes(StringDecoder3.decodeString("")));

        return new CurveDomain(curve, pointG, n, h);
    }
}
