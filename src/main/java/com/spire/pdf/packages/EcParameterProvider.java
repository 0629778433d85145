/*
 * Builds elliptic-curve domain parameters. It decodes the order and cofactor, builds a binary
 * curve from three further values plus those two, and unwraps that into an ECCurve. It then
 * decodes the base point on that curve.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class EcParameterProvider extends ParameterFactoryBase
{
  @Override
  public CurveDomain createParameters() {
    BigInteger order = new BigInteger(EncodedHexText.decode(""), 16);
    BigInteger cofactor = new BigInteger(EncodedHexValue.decode(""), 16);
    BinaryCurve curveDefinition = new BinaryCurve(new BigInteger(EncodedHexText.decode(""), 16), new BigInteger(EncodedHexValue.decode(""), 16), new BigInteger(EncodedHexText.decode(""), 16), order, cofactor);

    // The unwrapped curve must exist before decodePoint, because the base point is decoded against
    // it.
    ECCurve curve = AlgorithmRegistry.unwrap(curveDefinition);

    return new CurveDomain(curve, curve.decodePoint(ByteCodec4.encodeStringToBytes(EncodedHexValue.decode(""))), order, cofactor);
  }
}
