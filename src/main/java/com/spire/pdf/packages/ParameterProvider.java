/*
 * Builds a curve domain. Coefficients, seed and generator are parsed from encoded strings, and
 * CurveParams2 takes fixed integers together with Q, A, B and N; the unwrapped result is the
 * curve. The generator is decoded on that curve, and the domain holds the curve, the generator, B,
 * N and the seed.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class ParameterProvider extends ParameterFactoryBase {
	@Override
	public CurveDomain createParameters() {
		BigInteger ecParametersQ = BigInteger.valueOf(1L);
		BigInteger ecParametersA = AlgorithmRegistry.parseBigInteger(TextCodecAlt.decodeString(""));
		byte[] ecParametersSeed = ByteCodec4.encodeStringToBytes(ImageBufferStore.decodeString(""));
		BigInteger ecParametersB = AlgorithmRegistry.parseBigInteger(TextCodecAlt.decodeString(""));
		BigInteger ecParametersN = BigInteger.valueOf(2L);
		ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(571, 2, 5, 10, ecParametersQ, ecParametersA, ecParametersB, ecParametersN));
		// The generator can only be decoded once the curve exists, because decodePoint is called
		// on that curve.
		EcPoint3 ecParametersG = curve
				.decodePoint(ByteCodec4.encodeStringToBytes(ImageBufferStore.decodeString("")));
		return new CurveDomain(curve, ecParametersG, ecParametersB, ecParametersN, ecParametersSeed);
	}
}
