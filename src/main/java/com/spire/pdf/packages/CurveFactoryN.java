package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve sect233r1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^233 + x^74 + 1, with base point G of order n and cofactor 2.
 */
public final class CurveFactoryN extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("000000000000000000000000000000000000000000000000000000000001");
        BigInteger b = AlgorithmRegistry.parseBigInteger("0066647EDE6C332C7F8C0923BB58213B333B20E9CE4281FE115F7D8F90AD");
        BigInteger n = AlgorithmRegistry.parseBigInteger("01000000000000000000000000000013E974E72F8A6922031D2603CFE0D7");
        BigInteger h = BigInteger.valueOf(2L);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(233, 74, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "0400FAC9DFCBAC8313BB2139F1BB755FEF65BC391F8B36F8F8EB7371FD558B01006A08A41903350678E58528BEBF8A0BEFF867A7CA36716F7E01F81052"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
