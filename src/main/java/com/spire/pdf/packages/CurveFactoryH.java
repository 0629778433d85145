package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve sect113r2: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^113 + x^9 + 1, with base point G of order n and cofactor 2.
 */
public final class CurveFactoryH extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("00689918DBEC7E5A0DD6DFC0AA55C7");
        BigInteger b = AlgorithmRegistry.parseBigInteger("0095E9A9EC9B297BD4BF36E059184F");
        BigInteger n = AlgorithmRegistry.parseBigInteger("010000000000000108789B2496AF93");
        BigInteger h = BigInteger.valueOf(2L);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(113, 9, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "0401A57A6A7B26CA5EF52FCDB816479700B3ADC94ED1FE674C06E695BABA1D"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
