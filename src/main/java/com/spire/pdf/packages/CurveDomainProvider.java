package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The X9.62 curve c2pnb163v1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^163 + x^8 + x^2 + x^1 + 1, with base point G of order n and cofactor 2.
 */
public final class CurveDomainProvider extends ParameterFactoryBase {
    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("072546B5435234A422E0789675F432C89435DE5242");
        BigInteger b = AlgorithmRegistry.parseBigInteger("00C9517D06D5240D3CFF38C74B20B6CD4D6F9DD4D9");
        BigInteger n = AlgorithmRegistry.parseBigInteger("0400000000000000000001E60FC8821CC74DAEAFC1");
        BigInteger h = BigInteger.valueOf(2L);
        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(163, 1, 2, 8, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "0407AF69989546103D79329FCC3D74880F33BBE803CB01EC23211B5966ADEA1D3F87F7EA5848AEF0B7CA9F"));
        return new CurveDomain(curve, g, n, h, ByteCodec4.encodeStringToBytes("D2C0FB15760860DEF1EEF4D696E6768756151754"));
    }
}
