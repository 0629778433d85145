/*
 * Builds an elliptic-curve domain. It parses the order and both coefficients as hexadecimal,
 * constructs the curve from them and the cofactor, decodes the base point through that curve, and
 * returns these values in a CurveDomain.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveParametersProvider3
        extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger n = new BigInteger(StringUnscrambler.unscramble(""), 16);
        BigInteger h = BigInteger.valueOf(65070L);
        BigInteger a = new BigInteger(RsaKeyPairGenerator3.decodeString(""), 16);
        BigInteger b = new BigInteger(StringUnscrambler.unscramble(""), 16);
        ECCurve curve = new CurveParams2(304, 1, 2, 11, a, b, n, h);
        byte[] basePointBytes = ByteCodec4.encodeStringToBytes(RsaKeyPairGenerator3.decodeString(""));
        EcPoint3 base = curve.decodePoint(basePointBytes);
        return new CurveDomain(curve, base, n, h, null);
    }
}
