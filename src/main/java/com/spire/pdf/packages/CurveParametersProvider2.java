/*
 * Builds a curve domain from decoded constant strings: p, a, b and the order are parsed to
 * BigIntegers, the cofactor is fixed at 1, and the finished curve decodes the generator point from
 * its byte encoding. The curve encoding bytes pass unchanged into the domain.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveParametersProvider2 extends ParameterFactoryBase {
   @Override
   public CurveDomain createDomain() {
      BigInteger p = AlgorithmRegistry.parseBigInteger(NumberSource.decode(""));
      BigInteger a = AlgorithmRegistry.parseBigInteger(TextSource.decode(""));
      BigInteger b = AlgorithmRegistry.parseBigInteger(NumberSource.decode(""));
      byte[] curveEncoding = ByteCodec4.encodeStringToBytes(TextSource.decode(""));
      BigInteger curveOrder = AlgorithmRegistry.parseBigInteger(NumberSource.decode(""));
      BigInteger curveCofactor = BigInteger.valueOf(1L);
      ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(p, a, b, curveOrder, curveCofactor));
      byte[] generatorEncoding = ByteCodec4.encodeStringToBytes(TextSource.decode(""));
      EcPoint3 generatorPoint = curve.decodePoint(generatorEncoding);
      return new CurveDomain(curve, generatorPoint, curveOrder, curveCofactor, curveEncoding);
   }
}
