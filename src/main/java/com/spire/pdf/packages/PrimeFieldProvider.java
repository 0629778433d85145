package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The X9.62 curve c2tnb191v2 over GF(2^191) in the trinomial basis x^191 + x^9 + 1, cofactor 4:
 * its coefficients, base point and order are hidden strings, as its sibling curves' are.
 */
public final class PrimeFieldProvider extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger n = new BigInteger(BaseRegistrar.decodeString(""), 16);
        BigInteger h = BigInteger.valueOf(0x04);

        ECCurve curve = new CurveParams2(191, 9,
                new BigInteger(BaseRegistrar.decodeString(""), 16),
                new BigInteger(BaseRegistrar.decodeString(""), 16), n, h);

        return new CurveDomain(curve, curve.decodePoint(ByteCodec4.encodeStringToBytes(BaseRegistrar.decodeString(""))), n, h, null);
    }
}
