package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve secp192k1: y^2 = x^3 + ax + b over the prime field of p, with base point G of
 * order n and cofactor 1.
 */
public final class CurveFactoryC extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger p = AlgorithmRegistry.parseBigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFEE37");
        BigInteger a = AlgorithmRegistry.parseBigInteger("000000000000000000000000000000000000000000000000");
        BigInteger b = AlgorithmRegistry.parseBigInteger("000000000000000000000000000000000000000000000003");
        BigInteger n = AlgorithmRegistry.parseBigInteger("FFFFFFFFFFFFFFFFFFFFFFFE26F2FC170F69466A74DEFD8D");
        BigInteger h = BigInteger.valueOf(1L);

        ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(p, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "04DB4FF10EC057E9AE26B07D0280B7F4341DA5D1B1EAE06C7D9B2F2F6D9C5628A7844163D015BE86344082AA88D95E2F9D"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
