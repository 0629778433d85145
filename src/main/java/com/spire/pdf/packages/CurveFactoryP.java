package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve sect283k1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^283 + x^12 + x^7 + x^5 + 1, with base point G of order n and cofactor 4.
 */
public final class CurveFactoryP extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("000000000000000000000000000000000000000000000000000000000000000000000000");
        BigInteger b = AlgorithmRegistry.parseBigInteger("000000000000000000000000000000000000000000000000000000000000000000000001");
        BigInteger n = AlgorithmRegistry.parseBigInteger("01FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE9AE2ED07577265DFF7F94451E061E163C61");
        BigInteger h = BigInteger.valueOf(4L);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(283, 5, 7, 12, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "040503213F78CA44883F1A3B8162F188E553CD265F23C1567A16876913B0C2AC245849283601CCDA380F1C9E318D90F95D07E5426FE87E45C0E8184698E45962364E34116177DD2259"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
