/*
 * Builds the domain parameters of a curve over a binary field of degree 163 and bundles them in a
 * new CurveDomain. These are coefficients a and b, order n, cofactor 2, seed S and base point G.
 * The decoded texts supply a, b, n, S and G.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.LinkedListNode;

import java.math.BigInteger;

/**
 * Class to return elliptic curve domain parameters.
 */
public final class ParameterFactory163
    extends ParameterFactoryBase
{
    @Override
    public CurveDomain createParameters()
    {
        BigInteger a = AlgorithmRegistry
                .parseBigInteger(LinkedListNode
                        .eQ(""));
        BigInteger b = AlgorithmRegistry
                .parseBigInteger(ParameterTexts.decodeString(""));
        byte[] S = ByteCodec4
                .encodeStringToBytes(LinkedListNode
                        .eQ(""));
        BigInteger n = AlgorithmRegistry
                .parseBigInteger(ParameterTexts.decodeString(""));
        BigInteger h = BigInteger.valueOf(2L);
        // m is the field degree, and k1 < k2 < k3 are the exponents of the middle reduction terms,
        // giving x^163 + x^7 + x^6 + x^3 + 1.
        int m = 163;
        int k1 = 3;
        int k2 = 6;
        int k3 = 7;

        ECCurve curve = AlgorithmRegistry
                .unwrap(new CurveParams2(
                        m,
                        k1,
                        k2,
                        k3,
                        a,
                        b,
                        n,
                        h));

        // G is decoded by the curve just built, so its bytes must describe a point on that curve.
        EcPoint3 G = curve
                .decodePoint(
                        ByteCodec4
                                .encodeStringToBytes(
                                        LinkedListNode
                                                .eQ("")));

        return new CurveDomain(curve, G, n, h, S);
    }
}
