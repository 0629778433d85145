/*
 * Builds a curve domain from decoded numeric constants. Four of them, plus a fixed 1, define a
 * BinaryCurve, and that curve then decodes the base point bytes before everything is bundled into
 * a CurveDomain.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveParamsFactory4
  extends ParameterFactoryBase
{

  @Override
  public CurveDomain createParameters()
  {
    BigInteger c0 = AlgorithmRegistry.parseBigInteger(Messages9.decodeString(""));
    BigInteger c1 = AlgorithmRegistry.parseBigInteger(XorTextDecoder.decode(""));
    BigInteger c2 = AlgorithmRegistry.parseBigInteger(Messages9.decodeString(""));
    byte[] c3 = ByteCodec4.encodeStringToBytes(XorTextDecoder.decode(""));
    BigInteger c4 = AlgorithmRegistry.parseBigInteger(Messages9.decodeString(""));
    BigInteger c6 = BigInteger.valueOf(0x01L);

    ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(c0, c1, c2, c4, c6));

    byte[] G_enc = ByteCodec4.encodeStringToBytes(XorTextDecoder.decode(""));

    // The curve must already be built here, because the curve itself does the point decoding.
    EcPoint3 G = curve.decodePoint(G_enc);

    return new CurveDomain(curve, G, c4, c6, c3);
  }
}
