package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The X9.62 curve prime239v2: y^2 = x^3 + ax + b over the prime field of p, with base point G of
 * order n and cofactor 1, and the seed it was drawn from.
 */
public final class DomainParamsProvider extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger p = AlgorithmRegistry.parseBigInteger("7FFFFFFFFFFFFFFFFFFFFFFF7FFFFFFFFFFF8000000000007FFFFFFFFFFF");
        BigInteger a = AlgorithmRegistry.parseBigInteger("7FFFFFFFFFFFFFFFFFFFFFFF7FFFFFFFFFFF8000000000007FFFFFFFFFFC");
        BigInteger b = AlgorithmRegistry.parseBigInteger("617FAB6832576CBBFED50D99F0249C3FEE58B94BA0038C7AE84C8C832F2C");
        BigInteger n = AlgorithmRegistry.parseBigInteger("7FFFFFFFFFFFFFFFFFFFFFFF800000CFA7E8594377D414C03821BC582063");
        BigInteger h = BigInteger.valueOf(1L);

        ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(p, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "0438AF09D98727705120C921BB5E9E26296A3CDCF2F35757A0EAFD87B830E75B0125E4DBEA0EC7206DA0FC01D9B081329FB555DE6EF460237DFF8BE4BA"));

        return new CurveDomain(curve, g, n, h, ByteCodec4.encodeStringToBytes("E8B4011604095303CA3B8099982BE09FCB9AE616"));
    }
}
