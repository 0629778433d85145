package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve secp256k1: y^2 = x^3 + ax + b over the prime field of p, with base point G of
 * order n and cofactor 1.
 */
public final class CurveFactoryF extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger p = AlgorithmRegistry.parseBigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F");
        BigInteger a = AlgorithmRegistry.parseBigInteger("0000000000000000000000000000000000000000000000000000000000000000");
        BigInteger b = AlgorithmRegistry.parseBigInteger("0000000000000000000000000000000000000000000000000000000000000007");
        BigInteger n = AlgorithmRegistry.parseBigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141");
        BigInteger h = BigInteger.valueOf(1L);

        ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(p, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "0479BE667EF9DCBBAC55A06295CE870B07029BFCDB2DCE28D959F2815B16F81798483ADA7726A3C4655DA4FBFC0E1108A8FD17B448A68554199C47D08FFB10D4B8"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
