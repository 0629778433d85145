/*
 * Builds one fixed set of elliptic-curve domain parameters: a BinaryCurve made from encoded
 * integer constants, a point decoded from encoded bytes, and a byte array, all wrapped in a
 * CurveDomain.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class EcDomainProvider extends ParameterFactoryBase {

    @Override
    public CurveDomain createDomainParameters() {
        BigInteger validationKeyLength = new BigInteger(Stopwatch.decodeString(""), 16);
        BigInteger seedByteLength = BigInteger.valueOf(1L);
        // The same two integers go to both the curve and the CurveDomain.
        ECCurve curve = new BinaryCurve(
                new BigInteger(CurveConstants.decodeString("")), new BigInteger(Stopwatch.decodeString(""), 16), new BigInteger(CurveConstants.decodeString(""), 16), validationKeyLength, seedByteLength);
        return new CurveDomain(curve,
                curve.decodePoint(ByteCodec4.encodeStringToBytes(Stopwatch.decodeString(""))),
                validationKeyLength, seedByteLength, ByteCodec4.encodeStringToBytes(CurveConstants.decodeString("")));
    }
}
