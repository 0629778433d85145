/*
 * Builds the domain parameters for a 163-bit curve. It passes the values 163, 3, 6 and 7, a = 1,
 * cofactor h = 2, and b and order n read from encoded strings into CurveParams2. It then decodes
 * the base point on the resulting curve and returns it with n, h and the seed bytes.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * 该类继承自ParameterFactoryBase。
 *
 */
public final class Curve163Parameters extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = BigInteger.valueOf(1);
        BigInteger b = AlgorithmRegistry.parseBigInteger(FormatMessages.decode(""));
        byte[] seed = ByteCodec4.encodeStringToBytes(ValueUnion.decodeString(""));
        BigInteger n = AlgorithmRegistry.parseBigInteger(FormatMessages.decode(""));
        BigInteger h = BigInteger.valueOf(2);
        CurveParams2 curve = new CurveParams2(163, 3,6,7,a, b, n, h);
        ECCurve x9 = AlgorithmRegistry.unwrap(curve);
        EcPoint3 point = x9.decodePoint(ByteCodec4.encodeStringToBytes(ValueUnion.decodeString("")));
        return new CurveDomain(x9, point, n, h, seed);
    }
}
