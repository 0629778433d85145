package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The X9.62 curve c2pnb368w1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^368 + x^85 + x^2 + x^1 + 1, with base point G of order n and cofactor 65392.
 */
public final class CurveOidProvider extends ParameterFactoryBase {
    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("E0D2EE25095206F5E2A4F9ED229F1F256E79A0E2B455970D8D0D865BD94778C576D62F0AB7519CCD2A1A906AE30D");
        BigInteger b = AlgorithmRegistry.parseBigInteger("FC1217D4320A90452C760A58EDCD30C8DD069B3C34453837A34ED50CB54917E1C2112D84D164F444F8F74786046A");
        BigInteger n = AlgorithmRegistry.parseBigInteger("010090512DA9AF72B08349D98A5DD4C7B0532ECA51CE03E2D10F3B7AC579BD87E909AE40A6F131E9CFCE5BD967");
        BigInteger h = BigInteger.valueOf(65392L);
        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(368, 1, 2, 85, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "041085E2755381DCCCE3C1557AFA10C2F0C0C2825646C5B34A394CBCFA8BC16B22E7E789E927BE216F02E1FB136A5F7B3EB1BDDCBA62D5D8B2059B525797FC73822C59059C623A45FF3843CEE8F87CD1855ADAA81E2A0750B80FDA2310"));
        return new CurveDomain(curve, g, n, h, null);
    }
}
