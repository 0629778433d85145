/*
 * Builds a fixed CurveDomain for a BinaryCurve from m, k1, k2, the seed and the order, all parsed
 * from decoded constant strings, with the cofactor fixed at 1.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class BinaryCurveFactory extends ParameterFactoryBase {
   
	@Override
	public CurveDomain createDomain() {
        BigInteger m = AlgorithmRegistry.parseBigInteger(TextDecoder.decodeString(""));
        BigInteger k1 = AlgorithmRegistry.parseBigInteger(AbstractStreamReader.decodeString(""));
        BigInteger k2 = AlgorithmRegistry.parseBigInteger(TextDecoder.decodeString(""));
        byte[] seed = ByteCodec4.encodeStringToBytes(AbstractStreamReader.decodeString(""));
        BigInteger order = AlgorithmRegistry.parseBigInteger(TextDecoder.decodeString(""));
        BigInteger cofactor = BigInteger.valueOf(1L);
        ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(m, k1, k2, order, cofactor));
        // The generator point is decoded against the curve built just above, so the curve must
        // exist before this step.
        EcPoint3 generator = curve.decodePoint(ByteCodec4.encodeStringToBytes(AbstractStreamReader.decodeString("")));
        return new CurveDomain(curve, generator, order, cofactor, seed);
    }
}
