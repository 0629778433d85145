/*
 * Builds curve domain parameters from constant hexadecimal strings: an order n, a cofactor h, a
 * BinaryCurve set up by CurveConfigurator, and a base point decoded from bytes. Each call creates
 * new objects.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveParamsProvider2 extends ParameterFactoryBase
{
	@Override
	public CurveDomain createParams()
	{
		BigInteger n = new BigInteger(ConstantStrings.decodeString(""), 16);

		BigInteger h = new BigInteger(ConstantText.decodeString(""), 16);

		ECCurve curve = CurveConfigurator.configure(new BinaryCurve(new BigInteger(ConstantStrings.decodeString(""), 16),
			new BigInteger(ConstantText.decodeString(""), 16),
			new BigInteger(ConstantStrings.decodeString(""), 16),
			n, h));

		return new CurveDomain(curve, curve.decodePoint(ByteCodec4.encodeStringToBytes(ConstantText.decodeString(""))),
			n, h);
	}
}
