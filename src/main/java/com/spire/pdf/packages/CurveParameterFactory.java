/*
 * Builds one curve domain from fixed data: two big integers are parsed from encoded strings, a
 * curve is created from a parameter object holding 283, 5, 7, 12, the value 1, both integers and
 * 2, and a point decoded from encoded bytes is returned with the curve, the second integer, 2 and
 * a byte array.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveParameterFactory extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        final BigInteger p = BigInteger.valueOf(1);
        BigInteger DEFAULT_P = AlgorithmRegistry.parseBigInteger(GroupParameterSpec.decodeString(""));
        byte[] a = ByteCodec4.encodeStringToBytes(StringDecoderB.decodeString(""));
        final BigInteger h = BigInteger.valueOf(2);
        BigInteger n = AlgorithmRegistry.parseBigInteger(GroupParameterSpec.decodeString(""));

        ECCurve curve;
        EcPoint3 G;
        CurveParams2 curveParams = new CurveParams2(283, 5, 7, 12, p, DEFAULT_P, n, h);
        curve = AlgorithmRegistry.unwrap(curveParams);
        G = curve.decodePoint(ByteCodec4.encodeStringToBytes(StringDecoderB.decodeString("")));
        return new CurveDomain(curve, G, n, h, a);
    }
}
