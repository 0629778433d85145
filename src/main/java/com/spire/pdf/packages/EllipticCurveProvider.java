/*
 * Builds a fixed elliptic-curve domain. Several base-16 big integers and the value 208 fill an
 * EndomorphismParameters, and CurveConfigurator turns that into a curve over a FiniteFieldFactory
 * field. The base point is then decoded on that same curve. The curve, point, order and cofactor
 * are packed into a CurveDomain whose last argument is null.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class EllipticCurveProvider extends ParameterFactoryBase
{
  @Override
  public CurveDomain createDomain() {
    EndomorphismParameters curveSpec = new EndomorphismParameters(new BigInteger(AbstractParseException.decodeString(""),
                16), new BigInteger(GraphicsCanvas2.decodeString(""), 16), new BigInteger[] { new BigInteger(AbstractParseException.decodeString(""),
                16), new BigInteger(GraphicsCanvas2.decodeString(""), 16) }, new BigInteger[] { new BigInteger(AbstractParseException.decodeString(""),
                16), new BigInteger(GraphicsCanvas2.decodeString(""), 16) }, new BigInteger(AbstractParseException.decodeString(""),
                16), new BigInteger(GraphicsCanvas2.decodeString(""), 16), 208);
    ECCurve out_curve = CurveConfigurator.configure(new FiniteFieldFactory(), curveSpec);
    // The base point is decoded by the configured curve itself, from the bytes of an encoded
    // string.
    EcPoint3 base_point = out_curve.decodePoint(ByteCodec4.encodeStringToBytes(AbstractParseException.decodeString("")));
    // Order and cofactor are read back from the configured curve rather than given as separate
    // constants.
    return new CurveDomain(out_curve, base_point, out_curve.getOrder(), out_curve.getCofactor(), null);
  }
}
