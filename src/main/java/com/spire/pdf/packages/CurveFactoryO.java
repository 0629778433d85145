package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve sect239k1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^239 + x^158 + 1, with base point G of order n and cofactor 4.
 */
public final class CurveFactoryO extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("000000000000000000000000000000000000000000000000000000000000");
        BigInteger b = AlgorithmRegistry.parseBigInteger("000000000000000000000000000000000000000000000000000000000001");
        BigInteger n = AlgorithmRegistry.parseBigInteger("2000000000000000000000000000005A79FEC67CB6E91F1C1DA800E478A5");
        BigInteger h = BigInteger.valueOf(4L);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(239, 158, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "0429A0B6A887A983E9730988A68727A8B2D126C44CC2CC7B2A6555193035DC76310804F12E549BDB011C103089E73510ACB275FC312A5DC6B76553F0CA"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
