package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve sect193r1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^193 + x^15 + 1, with base point G of order n and cofactor 2.
 */
public final class CurveFactoryL extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("0017858FEB7A98975169E171F77B4087DE098AC8A911DF7B01");
        BigInteger b = AlgorithmRegistry.parseBigInteger("00FDFB49BFE6C3A89FACADAA7A1E5BBC7CC1C2E5D831478814");
        BigInteger n = AlgorithmRegistry.parseBigInteger("01000000000000000000000000C7F34A778F443ACC920EBA49");
        BigInteger h = BigInteger.valueOf(2L);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(193, 15, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "0401F481BC5F0FF84A74AD6CDF6FDEF4BF6179625372D8C0C5E10025E399F2903712CCF3EA9E3A1AD17FB0B3201B6AF7CE1B05"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
