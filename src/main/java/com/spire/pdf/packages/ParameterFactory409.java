/*
 * Builds curve domain parameters over a binary field of degree 409 with a = 0, b = 1 and cofactor
 * 4. Only n and the base point come from decoded text. No seed is given, so CurveDomain receives
 * null for it.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Class to return elliptic curve domain parameters.
 */
public final class ParameterFactory409
    extends ParameterFactoryBase
{
    @Override
    public CurveDomain createParameters()
    {
        BigInteger a = BigConstants.ZERO;
        BigInteger b = BigInteger.valueOf(1L);
        BigInteger n = AlgorithmRegistry
                .parseBigInteger(
                        StringConstants
                                .decodeString(""));
        BigInteger h = BigInteger.valueOf(4L);
        int m = 409;
        // A single k marks a trinomial reduction, x^409 + x^87 + 1.
        int k = 87;

        ECCurve curve = AlgorithmRegistry
                .unwrap(new CurveParams2(m, k, a, b, n, h));

        EcPoint3 G = curve
                .decodePoint(
                        ByteCodec4
                                .encodeStringToBytes(
                                        ParserBuilder2
                                                .decodeText("")));

        return new CurveDomain(curve, G, n, h, null);
    }
}
