/*
 * Builds a fixed CurveDomain. Hexadecimal constants give a BinaryCurve's parameters,
 * AlgorithmRegistry.unwrap turns that curve into an ECCurve, and a Base64 string decoded by that
 * curve gives the base point.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveParamsFactory3 extends ParameterFactoryBase
{
  @Override
  public CurveDomain createParams()
  {
    // These two values go both into the curve and into the returned CurveDomain, so both use the
    // same numbers.
    BigInteger bigInteger1 = new BigInteger(TiffMetadataBase.decode(""), 16);
    BigInteger bigInteger2 = new BigInteger(PdfDocument3.decodeString(""), 16);
    ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(new BigInteger(TiffMetadataBase.decode(""), 16), new BigInteger(PdfDocument3.decodeString(""), 16), new BigInteger(TiffMetadataBase.decode(""), 16), bigInteger1, bigInteger2));

    return new CurveDomain(curve, curve.decodePoint(Base64.decode(PdfDocument3.decodeString(""))), bigInteger1, bigInteger2);
  }
}
