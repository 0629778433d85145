/*
 * Builds one fixed elliptic-curve domain. The values a, b and n are parsed from encoded strings,
 * and AlgorithmRegistry.unwrap turns them, the integers 131, 2, 3 and 8, and cofactor 2 into a
 * curve. The curve's gza then decodes the point bytes, and the curve, point, n, cofactor and a
 * further byte array form the returned CurveDomain.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class BinaryCurveParamsProvider extends ParameterFactoryBase
{
	@Override
	public CurveDomain createDomain()
	{
		final BigInteger a = AlgorithmRegistry.parseBigInteger( PrimitiveType.decodeString( "" ) );
		final BigInteger b = AlgorithmRegistry.parseBigInteger( TaggedSequenceBuilder.unscramble( "" ) );
		final byte[] array = ByteCodec4.encodeStringToBytes( PrimitiveType.decodeString( "" ) );
		final BigInteger n = AlgorithmRegistry.parseBigInteger( TaggedSequenceBuilder.unscramble( "" ) );
		final BigInteger h = BigInteger.valueOf( 2L );
		final ECCurve convertCurve = AlgorithmRegistry.unwrap(
				new CurveParams2( 131, 2, 3, 8, a, b, n, h ) );
		final EcPoint3 convertPoint = convertCurve
				.gza( ByteCodec4.encodeStringToBytes( PrimitiveType.decodeString( "" ) ) );
		return new CurveDomain( convertCurve, convertPoint, n, h, array );
	}
}
