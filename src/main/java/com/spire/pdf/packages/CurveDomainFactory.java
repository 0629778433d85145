/*
 * Builds one fixed elliptic-curve domain from constant parameters. It creates the curve, attaches
 * endomorphism parameters to it, decodes the base point on that curve, and returns the curve,
 * point, order and cofactor together.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveDomainFactory extends ParameterFactoryBase {

	@Override
	public CurveDomain createDomain() {
		BigInteger modulus = AlgorithmRegistry.parseBigInteger(CurveStrings.decodeString(""));
        // The curve coefficients are a = 0 and b = 5, and the cofactor is 1.
        BigInteger coefficientA = BigConstants.ZERO_VALUE;
        BigInteger coefficientB = BigInteger.valueOf(5);
        BigInteger order = AlgorithmRegistry.parseBigInteger(CurveConstants.decodeString(""));
        BigInteger cofactor = BigInteger.valueOf(1);
        // All of the endomorphism values are parsed as base-16 strings. The last argument is
        // passed through unchanged as 240.
        EndomorphismParameters curveParams = new EndomorphismParameters(new BigInteger(CurveStrings.decodeString(""),
                16), new BigInteger(CurveConstants.decodeString(""), 16),
                new BigInteger[]{new BigInteger(CurveStrings.decodeString(""), 16),
                new BigInteger(CurveConstants.decodeString(""), 16)},
                new BigInteger[]{new BigInteger(CurveStrings.decodeString(""),
                16), new BigInteger(CurveConstants.decodeString(""), 16)},
                new BigInteger(CurveStrings.decodeString(""), 16),
                new BigInteger(CurveConstants.decodeString(""), 16), 240);
        // The curve is wrapped with the endomorphism parameters before the base point is decoded,
        // so the point belongs to the wrapped curve.
        ECCurve curve = AlgorithmRegistry.wrap(new BinaryCurve(modulus, coefficientA, coefficientB, order, cofactor), curveParams);
        // The base point comes from an encoded string that is turned into bytes and then decoded
        // by the curve. The returned domain passes null as its last argument.
        EcPoint3 basePoint = curve.decodePoint(ByteCodec4.encodeStringToBytes(CurveStrings.decodeString("")));
        return new CurveDomain(curve, basePoint, order, cofactor, null);
	}

}
