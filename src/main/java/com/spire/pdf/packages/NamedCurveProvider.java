package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The X9.62 curve c2tnb239v2: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^239 + x^36 + 1, with base point G of order n and cofactor 6.
 */
public final class NamedCurveProvider extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("4230017757A767FAE42398569B746325D45313AF0766266479B75654E65F");
        BigInteger b = AlgorithmRegistry.parseBigInteger("5037EA654196CFF0CD82B2C14A2FCF2E3FF8775285B545722F03EACDB74B");
        BigInteger n = AlgorithmRegistry.parseBigInteger("1555555555555555555555555555553C6F2885259C31E3FCDF154624522D");
        BigInteger h = BigInteger.valueOf(6L);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(239, 36, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "0428F9D04E900069C8DC47A08534FE76D2B900B7D7EF31F5709F200C4CA205"
                        + "5667334C45AFF3B5A03BAD9DD75E2C71A99362567D5453F7FA6E227EC833"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
