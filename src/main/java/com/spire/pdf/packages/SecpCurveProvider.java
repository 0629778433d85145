package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The X9.62 curve c2tnb239v1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^239 + x^36 + 1, with base point G of order n and cofactor 4.
 */
public final class SecpCurveProvider extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("32010857077C5431123A46B808906756F543423E8D27877578125778AC76");
        BigInteger b = AlgorithmRegistry.parseBigInteger("790408F2EEDAF392B012EDEFB3392F30F4327C0CA3F31FC383C422AA8C16");
        BigInteger n = AlgorithmRegistry.parseBigInteger("2000000000000000000000000000000F4D42FFE1492A4993F1CAD666E447");
        BigInteger h = BigInteger.valueOf(4L);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(239, 36, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "0457927098FA932E7C0A96D3FD5B706EF7E5F5C156E16B7E7C86038552E91D"
                        + "61D8EE5077C33FECF6F1A16B268DE469C3C7744EA9A971649FC7A9616305"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
