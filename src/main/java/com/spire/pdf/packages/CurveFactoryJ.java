package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve sect163k1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^163 + x^7 + x^6 + x^3 + 1, with base point G of order n and cofactor 2.
 */
public final class CurveFactoryJ extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("000000000000000000000000000000000000000001");
        BigInteger b = AlgorithmRegistry.parseBigInteger("000000000000000000000000000000000000000001");
        BigInteger n = AlgorithmRegistry.parseBigInteger("04000000000000000000020108A2E0CC0D99F8A5EF");
        BigInteger h = BigInteger.valueOf(2L);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(163, 3, 6, 7, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "0402FE13C0537BBC11ACAA07D793DE4E6D5E5C94EEE80289070FB05D38FF58321F2E800536D538CCDAA3D9"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
