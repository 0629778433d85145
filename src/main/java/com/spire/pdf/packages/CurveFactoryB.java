package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve secp128r2: y^2 = x^3 + ax + b over the prime field of p, with base point G of
 * order n and cofactor 4.
 */
public final class CurveFactoryB extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger p = AlgorithmRegistry.parseBigInteger("FFFFFFFDFFFFFFFFFFFFFFFFFFFFFFFF");
        BigInteger a = AlgorithmRegistry.parseBigInteger("D6031998D1B3BBFEBF59CC9BBFF9AEE1");
        BigInteger b = AlgorithmRegistry.parseBigInteger("5EEEFCA380D02919DC2C6558BB6D8A5D");
        BigInteger n = AlgorithmRegistry.parseBigInteger("3FFFFFFF7FFFFFFFBE0024720613B5A3");
        BigInteger h = BigInteger.valueOf(4L);

        ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(p, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "047B6AA5D85E572983E6FB32A7CDEBC14027B6916A894D3AEE7106FE805FC34B44"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
