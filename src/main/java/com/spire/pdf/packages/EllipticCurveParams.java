/*
 * Assembles a fixed binary-field elliptic curve domain. The coefficients, order and cofactor go
 * into CurveParams2, the unwrapped curve decodes the base point from text, and all the parts are
 * returned together in a CurveDomain.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class EllipticCurveParams
        extends ParameterFactoryBase
{
    // Binary curve over GF(2^283) with reduction terms 5, 7, 12 and cofactor 4.
    @Override
    public CurveDomain buildParameters()
    {
        BigInteger a = BigConstants.ZERO;
        BigInteger b = BigInteger.valueOf(1);
        BigInteger n = AlgorithmRegistry.parseBigInteger(NumberTextDecoder.decodeString(""));
        BigInteger h = BigInteger.valueOf(4);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(
                283, // m
                5, // k1
                7, // k2
                12, // k3
                a, b,
                n, h
        ));

        // The point text is turned into bytes first because decodePoint takes an encoded point,
        // not a string.
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                PointTextDecoder.decodeString("")
        ));
        return new CurveDomain(curve, g, n, h, null);
    }
}
