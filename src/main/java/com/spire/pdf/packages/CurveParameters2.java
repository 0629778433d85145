/*
 * Builds a fixed elliptic curve domain. p, a, b and the order n are parsed from decoded strings,
 * and the curve is a BinaryCurve passed through AlgorithmRegistry.unwrap. The generator point is
 * decoded from bytes on that curve.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveParameters2 extends ParameterFactoryBase {
	@Override
	public CurveDomain createParameters() {
		BigInteger p = AlgorithmRegistry
			.parseBigInteger(CurveStringDecoder.decodeString(""));

		BigInteger a = AlgorithmRegistry
			.parseBigInteger(StringDecoder17.decodeString(""));

		BigInteger b = AlgorithmRegistry
			.parseBigInteger(CurveStringDecoder.decodeString(""));

		byte[] S = ByteCodec4.encodeStringToBytes(StringDecoder17.decodeString(""));

		BigInteger n = AlgorithmRegistry
			.parseBigInteger(CurveStringDecoder.decodeString(""));
		// h is fixed at 1 and passed to both the curve and the domain.
		BigInteger h = BigInteger.valueOf(1);

		ECCurve cv = AlgorithmRegistry.unwrap(
			new BinaryCurve(p, a, b, n, h));
		EcPoint3 g = cv.decodePoint(ByteCodec4
			.encodeStringToBytes(StringDecoder17.decodeString("")));

		return new CurveDomain(cv, g, n, h, S);
	}
}
