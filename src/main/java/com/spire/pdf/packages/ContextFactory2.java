/*
 * Builds a CurveDomain from a PrimeCurve3 curve, a generator point decoded from encoded bytes,
 * that curve's order and cofactor, and bytes taken from a decoded string.
 */
package com.spire.pdf.packages;

public final class ContextFactory2 extends ParameterFactoryBase
{
	@Override
	public CurveDomain createContext()
	{
		byte[] secret = ByteCodec4.encodeStringToBytes
            (TripleValue.decodeString(""));

		ECCurve cv = AlgorithmRegistry.unwrap(new PrimeCurve3());

		EcPoint3 g = cv.decodePoint(ByteCodec4.encodeStringToBytes
            (ArrayUtils6.decodeString("")));

		return new CurveDomain(cv, g, cv.getOrder(), cv.getCofactor(), secret);
	}
}
