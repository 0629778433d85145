package com.spire.pdf.packages;

public final class EncryptorFactory extends ParameterFactoryBase {
  @Override
  public CurveDomain createEngine() {
    byte[] arrayOfByte = oJ.yHa(StatsProvider.xorDecode(""));
    ECCurve eCCurve = CurveConfigurator.configure(new PrimeCurve());
    EcPoint3 eCPoint = eCCurve
        .gza(oJ.yHa(VersionWrapper.decodeString("")));
    return new CurveDomain(eCCurve, eCPoint, eCCurve.Fl(), eCCurve.nya(), arrayOfByte);
  }
}
