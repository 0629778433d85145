package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve secp128r1: y^2 = x^3 + ax + b over the prime field of p, with base point G of
 * order n and cofactor 1.
 */
public final class CurveFactoryA extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger p = AlgorithmRegistry.parseBigInteger("FFFFFFFDFFFFFFFFFFFFFFFFFFFFFFFF");
        BigInteger a = AlgorithmRegistry.parseBigInteger("FFFFFFFDFFFFFFFFFFFFFFFFFFFFFFFC");
        BigInteger b = AlgorithmRegistry.parseBigInteger("E87579C11079F43DD824993C2CEE5ED3");
        BigInteger n = AlgorithmRegistry.parseBigInteger("FFFFFFFE0000000075A30D1B9038A115");
        BigInteger h = BigInteger.valueOf(1L);

        ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(p, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "04161FF7528B899B2D0C28607CA52C5B86CF5AC8395BAFEB13C02DA292DDED7A83"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
