/*
 * Builds a CurveDomain from fixed parameters. p, a, b and n are parsed from decoded strings, the
 * cofactor h is 1, and the seed comes from another decoded string. The generator point is decoded
 * through the curve object built just before it.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class EcDomainFactory extends ParameterFactoryBase
{
  @Override
  public CurveDomain createCurveParams()
  {
    BigInteger p = AlgorithmRegistry.parseBigInteger(ArrayUtils2.decryptString(""));
    BigInteger a = AlgorithmRegistry.parseBigInteger(StringCodec.decode(""));
    BigInteger b = AlgorithmRegistry.parseBigInteger(ArrayUtils2.decryptString(""));
    byte[] seed = ByteCodec4.encodeStringToBytes(StringCodec.decode(""));
    BigInteger n = AlgorithmRegistry.parseBigInteger(ArrayUtils2.decryptString(""));
    BigInteger h = BigInteger.valueOf(1L);

    ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(p, a, b, n, h));
    // The point is decoded by the curve itself, so the curve must exist before the generator.
    EcPoint3 generator = curve.decodePoint(ByteCodec4.encodeStringToBytes(StringCodec.decode("")));

    return new CurveDomain(curve, generator, n, h, seed);
  }  
}
