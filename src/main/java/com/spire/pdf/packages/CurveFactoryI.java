package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve sect131r1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^131 + x^8 + x^3 + x^2 + 1, with base point G of order n and cofactor 2.
 */
public final class CurveFactoryI extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("07A11B09A76B562144418FF3FF8C2570B8");
        BigInteger b = AlgorithmRegistry.parseBigInteger("0217C05610884B63B9C6C7291678F9D341");
        BigInteger n = AlgorithmRegistry.parseBigInteger("0400000000000000023123953A9464B54D");
        BigInteger h = BigInteger.valueOf(2L);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(131, 2, 3, 8, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "040081BAF91FDF9833C40F9C181343638399078C6E7EA38C001F73C8134B1B4EF9E150"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
