package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve sect233k1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^233 + x^74 + 1, with base point G of order n and cofactor 4.
 */
public final class CurveFactoryM extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("000000000000000000000000000000000000000000000000000000000000");
        BigInteger b = AlgorithmRegistry.parseBigInteger("000000000000000000000000000000000000000000000000000000000001");
        BigInteger n = AlgorithmRegistry.parseBigInteger("8000000000000000000000000000069D5BB915BCD46EFB1AD5F173ABDF");
        BigInteger h = BigInteger.valueOf(4L);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(233, 74, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "04017232BA853A7E731AF129F22FF4149563A419C26BF50A4C9D6EEFAD612601DB537DECE819B7F70F555A67C427A8CD9BF18AEB9B56E0C11056FAE6A3"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
