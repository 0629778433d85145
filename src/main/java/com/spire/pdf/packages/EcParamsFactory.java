/*
 * Creates domain parameters for a binary elliptic curve from hexadecimal constants. It builds and
 * configures the curve, decodes the base point from encoded bytes, and bundles both with D and the
 * cofactor.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class EcParamsFactory extends ParameterFactoryBase {
	@Override
	public CurveDomain createParams() {
		BigInteger D = new BigInteger(StringDecoderA3.decodeString(""), 16);
		BigInteger cofactor = new BigInteger(ImageLayout.decodeString(""), 16);
		ECCurve curve = ECCurveHelper.configure(new BinaryCurve(new BigInteger(StringDecoderA3.decodeString(""), 16),
				new BigInteger(ImageLayout.decodeString(""), 16),
				new BigInteger(StringDecoderA3.decodeString(""), 16), D, cofactor));
		// The same D and cofactor values go into both the curve and the returned domain.
		return new CurveDomain(curve,
				curve.decodePoint(ByteCodec4.encodeStringToBytes(ImageLayout.decodeString(""))),
				D, cofactor);
	}
}
