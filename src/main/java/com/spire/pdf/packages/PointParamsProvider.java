package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The X9.62 curve c2pnb163v2 over GF(2^163) in the pentanomial basis x^163 + x^8 + x^2 + x + 1,
 * cofactor 2: its coefficients, base point and order are hidden strings, as its sibling curves' are.
 */
public final class PointParamsProvider extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger n = new BigInteger(BaseRegistrar.decodeString(""), 16);
        BigInteger h = BigInteger.valueOf(0x02);

        ECCurve curve = new CurveParams2(163, 1, 2, 8,
                new BigInteger(BaseRegistrar.decodeString(""), 16),
                new BigInteger(BaseRegistrar.decodeString(""), 16), n, h);

        return new CurveDomain(curve, curve.decodePoint(ByteCodec4.encodeStringToBytes(BaseRegistrar.decodeString(""))), n, h, null);
    }
}
