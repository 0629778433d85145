/*
 * Builds one fixed curve domain on each call. The parsed p, a, b and n values form a BinaryCurve
 * with h of 4. The generator is decoded as a point on that curve, and the seed bytes S are carried
 * into the resulting CurveDomain.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveParamsProvider extends ParameterFactoryBase {
    @Override
    public CurveDomain createParameters() {
        BigInteger p = AlgorithmRegistry.parseBigInteger(SignatureValidator.xorDecode(""));
        BigInteger a = AlgorithmRegistry.parseBigInteger(FieldArith.decodeString(""));
        BigInteger b = AlgorithmRegistry.parseBigInteger(SignatureValidator.xorDecode(""));
        byte[] S = ByteCodec4.encodeStringToBytes(FieldArith.decodeString(""));
        BigInteger n = AlgorithmRegistry.parseBigInteger(SignatureValidator.xorDecode(""));
        BigInteger h = BigInteger.valueOf(4);

        // The curve is passed through unwrap first, so the generator below is decoded against the
        // curve that unwrap returns.
        ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(p, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                FieldArith.decodeString("")));

        return new CurveDomain(curve, g, n, h, S);
    }
}
