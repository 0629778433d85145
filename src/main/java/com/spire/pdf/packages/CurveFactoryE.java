package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve secp224k1: y^2 = x^3 + ax + b over the prime field of p, with base point G of
 * order n and cofactor 1.
 */
public final class CurveFactoryE extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger p = AlgorithmRegistry.parseBigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFE56D");
        BigInteger a = AlgorithmRegistry.parseBigInteger("00000000000000000000000000000000000000000000000000000000");
        BigInteger b = AlgorithmRegistry.parseBigInteger("00000000000000000000000000000000000000000000000000000005");
        BigInteger n = AlgorithmRegistry.parseBigInteger("010000000000000000000000000001DCE8D2EC6184CAF0A971769FB1F7");
        BigInteger h = BigInteger.valueOf(1L);

        ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(p, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "04A1455B334DF099DF30FC28A169A467E9E47075A90F7E650EB6B7A45C7E089FED7FBA344282CAFBD6F7E319F7C0B0BD59E2CA4BDB556D61A5"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
