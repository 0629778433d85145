package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve sect113r1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^113 + x^9 + 1, with base point G of order n and cofactor 2.
 */
public final class CurveParamsFactory5 extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("003088250CA6E7C7FE649CE85820F7");
        BigInteger b = AlgorithmRegistry.parseBigInteger("00E8BEE4D3E2260744188BE0E9C723");
        BigInteger n = AlgorithmRegistry.parseBigInteger("0100000000000000D9CCEC8A39E56F");
        BigInteger h = BigInteger.valueOf(2L);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(113, 9, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "04009D73616F35F4AB1407D73562C10F00A52830277958EE84D1315ED31886"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
