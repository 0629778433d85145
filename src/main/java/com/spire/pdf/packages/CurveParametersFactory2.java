/*
 * Builds one fixed CurveDomain: the order n and the coefficients a and b come from hex strings,
 * the cofactor h is 65390, and the base point is decoded from bytes.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveParametersFactory2 extends ParameterFactoryBase
{
    @Override
    public CurveDomain createParameters()
    {
        BigInteger n = new BigInteger(CountingOutputStream2.decodeString(""), 16);
        BigInteger h = BigInteger.valueOf(65390L);

        ECCurve curve = new CurveParams2(
            176, 1, 2, 43,
            new BigInteger(ObjectList.decodeString(""), 16), // a
            new BigInteger(CountingOutputStream2.decodeString(""), 16), // b
            n,
            h);

        // The trailing null fills the last CurveDomain argument.
        return new CurveDomain(curve,
            curve.decodePoint(ByteCodec4.encodeStringToBytes(ObjectList.decodeString(""))), n, h,
            null);
    }
}
