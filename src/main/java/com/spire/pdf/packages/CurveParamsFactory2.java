/*
 * Builds a CurveDomain over a binary curve from strings decoded at run time, parsing all but one
 * of the BigInteger inputs as hexadecimal.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveParamsFactory2 extends ParameterFactoryBase {
    @Override // com.spire.pdf.packages.ParameterFactoryBase
    public CurveDomain createParams() {
        BigInteger bigInteger = new BigInteger(Pack.decodeString(""), 16);
        BigInteger valueOf = BigInteger.valueOf(1L);
        // The same hex value in bigInteger and the constant 1 go to both the BinaryCurve and the
        // CurveDomain, so the two stay consistent; the base point is decoded by the curve itself
        // from the bytes of a decoded string.
        BinaryCurve binaryCurve = new BinaryCurve(new BigInteger(SignerContext.decodeString("")), new BigInteger(Pack.decodeString(""), 16), new BigInteger(SignerContext.decodeString(""), 16), bigInteger, valueOf);
        return new CurveDomain(binaryCurve, binaryCurve.decodePoint(ByteCodec4.encodeStringToBytes(Pack.decodeString(""))), bigInteger, valueOf, ByteCodec4.encodeStringToBytes(SignerContext.decodeString("")));
    }
}
