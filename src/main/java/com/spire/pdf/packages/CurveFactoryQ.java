package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve sect409r1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^409 + x^87 + 1, with base point G of order n and cofactor 2.
 */
public final class CurveFactoryQ extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000001");
        BigInteger b = AlgorithmRegistry.parseBigInteger("0021A5C2C8EE9FEB5C4B9A753B7B476B7FD6422EF1F3DD674761FA99D6AC27C8A9A197B272822F6CD57A55AA4F50AE317B13545F");
        BigInteger n = AlgorithmRegistry.parseBigInteger("010000000000000000000000000000000000000000000000000001E2AAD6A612F33307BE5FA47C3C9E052F838164CD37D9A21173");
        BigInteger h = BigInteger.valueOf(2L);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(409, 87, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "04015D4860D088DDB3496B0C6064756260441CDE4AF1771D4DB01FFE5B34E59703DC255A868A1180515603AEAB60794E54BB7996A70061B1CFAB6BE5F32BBFA78324ED106A7636B9C5A7BD198D0158AA4F5488D08F38514F1FDF4B4F40D2181B3681C364BA0273C706"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
