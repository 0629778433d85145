/*
 * Builds one fixed elliptic-curve domain from hex constants: a curve made from four size and index
 * arguments, two hex values, the order and cofactor 2, plus a base point decoded from bytes. The
 * same order and cofactor go to both the curve and the domain.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class BinaryCurveProvider extends ParameterFactoryBase
{
    public BinaryCurveProvider()
    {
    }

    @Override
    public CurveDomain createDomainParameters()
    {
        BigInteger order = new BigInteger(Stopwatch.decodeString(""), 16);
        BigInteger cofactor = BigInteger.valueOf(2L);
        ECCurve curve = new CurveParams2(163, 1, 2, 8, new BigInteger(Decoder2.decode(""), 16), new BigInteger(Stopwatch.decodeString(""), 16), order, cofactor);
        return new CurveDomain(curve, curve.decodePoint(ByteCodec4.encodeStringToBytes(Decoder2.decode(""))), order, cofactor, null);
    }
}
