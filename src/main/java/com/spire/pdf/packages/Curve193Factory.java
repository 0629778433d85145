/*
 * Builds an elliptic-curve domain from fixed parameters: decoded values for p, a and n, a seed and
 * an encoded base point.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class Curve193Factory
    extends ParameterFactoryBase
{
  @Override
  public CurveDomain createDomain()
  {
    BigInteger p = AlgorithmRegistry.parseBigInteger(EncodedResource.decodeString(""));
    BigInteger a = AlgorithmRegistry.parseBigInteger(PdfStreamUtils.decodeString(""));
    byte[] seed = ByteCodec4.encodeStringToBytes(EncodedResource.decodeString(""));
    BigInteger n = AlgorithmRegistry.parseBigInteger(PdfStreamUtils.decodeString(""));
    // The same h goes to both the curve parameters and the returned domain, so the two always
    // agree.
    BigInteger h = BigInteger.valueOf(2);

    ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(193, 15, p, a, n, h));
    // The base point is decoded by the curve that was just built, so it must be made after that
    // curve exists.
    EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(EncodedResource.decodeString("")));
    return new CurveDomain(curve, g, n, h, seed);
  }
}
