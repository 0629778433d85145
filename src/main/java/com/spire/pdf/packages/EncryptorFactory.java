/*
 * Builds a CurveDomain from a configured PrimeCurve, a point the curve decodes from encoded bytes,
 * two further values read from that curve, and a separate byte array.
 */
package com.spire.pdf.packages;

public final class EncryptorFactory extends ParameterFactoryBase {
  @Override
  public CurveDomain createEngine() {
    byte[] arrayOfByte = ByteCodec4.encodeStringToBytes(StatsProvider.xorDecode(""));
    ECCurve eCCurve = CurveConfigurator.configure(new PrimeCurve());
    EcPoint3 eCPoint = eCCurve
        .gza(ByteCodec4.encodeStringToBytes(VersionWrapper.decodeString("")));
    return new CurveDomain(eCCurve, eCPoint, eCCurve.Fl(), eCCurve.nya(), arrayOfByte);
  }
}
