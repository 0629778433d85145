/*
 * Builds a fixed elliptic-curve domain. The field, coefficients and order are parsed as big
 * integers from encoded text, the cofactor is 1, and the generator is decoded as a point on the
 * resulting BinaryCurve, so the curve has to be built before the generator can be read.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveParameterFactory3 extends ParameterFactoryBase {
    @Override
    public CurveDomain createParameters() {
        BigInteger p = AlgorithmRegistry.parseBigInteger(ElementWrapper.decode(""));
        BigInteger a = AlgorithmRegistry.parseBigInteger(PdfRuntimeException3.decodeString(""));
        BigInteger b = AlgorithmRegistry.parseBigInteger(ElementWrapper.decode(""));
        byte[] seed = ByteCodec4.encodeStringToBytes(PdfRuntimeException3
                .decodeString(""));
        BigInteger n = AlgorithmRegistry.parseBigInteger(ElementWrapper.decode(""));
        BigInteger h = BigInteger.valueOf(1L);

        ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(p, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(PdfRuntimeException3
                .decodeString("")));

        return new CurveDomain(curve, g, n, h, seed);
    }
}
