/*
 * Builds one fixed binary-field elliptic curve domain on each call: it decodes the order,
 * coefficients, generator and seed, builds a BinaryCurve, decodes the base point on that curve,
 * and returns them in a CurveDomain with cofactor 1.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Supplies a fixed set of elliptic curve domain parameters.
 */
public final class CurveParameters3
    extends ParameterFactoryBase
{
    public CurveParameters3()
    {
    }

    @Override
    public CurveDomain createParameters()
    {
        BigInteger n = new BigInteger(StringDecoder.decode(""),
                16);
        BigInteger h = BigInteger.valueOf(1L);

        // The first curve argument is parsed in base 10 and the next two in base 16; n and h are
        // passed to the curve as well as to the domain.
        ECCurve curve = new BinaryCurve(new BigInteger(TextDecoder.decode("")),
                new BigInteger(StringDecoder.decode(""), 16),
                new BigInteger(TextDecoder.decode(""),
                16), n, h);

        return new CurveDomain(curve,
                curve.decodePoint(ByteCodec4.encodeStringToBytes(StringDecoder.decode(""))),
                n, h,
                ByteCodec4.encodeStringToBytes(TextDecoder.decode("")));
    }
}
