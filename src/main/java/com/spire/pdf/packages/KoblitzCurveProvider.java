package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The X9.62 curve c2tnb359v1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^359 + x^68 + 1, with base point G of order n and cofactor 76.
 */
public final class KoblitzCurveProvider extends ParameterFactoryBase {
    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("5667676A654B20754F356EA92017D946567C46675556F19556A04616B567D223A5E05656FB549016A96656A557");
        BigInteger b = AlgorithmRegistry.parseBigInteger("2472E2D0197C49363F1FE7F5B6DB075D52B6947D135D8CA445805D39BC345626089687742B6329E70680231988");
        BigInteger n = AlgorithmRegistry.parseBigInteger("01AF286BCA1AF286BCA1AF286BCA1AF286BCA1AF286BC9FB8F6B85C556892C20A7EB964FE7719E74F490758D3B");
        BigInteger h = BigInteger.valueOf(76L);
        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(359, 68, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "043C258EF3047767E7EDE0F1FDAA79DAEE3841366A132E163ACED4ED2401DF9C6BDCDE98E8E707C07A2239B1B09753D7E08529547048121E9C95F3791DD804963948F34FAE7BF44EA82365DC7868FE57E4AE2DE211305A407104BD"));
        return new CurveDomain(curve, g, n, h, null);
    }
}
