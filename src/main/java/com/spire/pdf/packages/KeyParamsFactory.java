/*
 * Builds a fixed set of curve domain parameters from decoded string constants: the p, a and b
 * values, the order n and a seed byte array S, with a cofactor h of 1. The curve built from them
 * is passed through AlgorithmRegistry.unwrap, its decodePoint turns the encoded generator bytes
 * into a point, and all of these go into one CurveDomain.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class KeyParamsFactory extends ParameterFactoryBase
{
  @Override
  public CurveDomain createParameters()
  {
    BigInteger p = AlgorithmRegistry.parseBigInteger(ProcessWindowStyle.decodeString(""));
    BigInteger a = AlgorithmRegistry.parseBigInteger(Messages9.decodeString(""));
    BigInteger b = AlgorithmRegistry.parseBigInteger(ProcessWindowStyle.decodeString(""));
    byte[] S = ByteCodec4.encodeStringToBytes(Messages9.decodeString(""));
    BigInteger n = AlgorithmRegistry.parseBigInteger(ProcessWindowStyle.decodeString(""));
    BigInteger h = BigInteger.valueOf(1L);

    ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(p, a, b, n, h));
    // The generator is decoded by the unwrapped curve, the same object that is then stored in the
    // domain.
    EcPoint3 G = curve.decodePoint(ByteCodec4.encodeStringToBytes(Messages9.decodeString("")));
    return new CurveDomain(curve, G, n, h, S);
  }
}
