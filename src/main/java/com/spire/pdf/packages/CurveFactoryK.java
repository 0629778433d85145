package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve sect163r2: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^163 + x^7 + x^6 + x^3 + 1, with base point G of order n and cofactor 2.
 */
public final class CurveFactoryK extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("000000000000000000000000000000000000000001");
        BigInteger b = AlgorithmRegistry.parseBigInteger("020A601907B8C953CA1481EB10512F78744A3205FD");
        BigInteger n = AlgorithmRegistry.parseBigInteger("040000000000000000000292FE77E70C12A4234C33");
        BigInteger h = BigInteger.valueOf(2L);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(163, 3, 6, 7, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "0403F0EBA16286A2D57EA0991168D4994637E8343E3600D51FBC6C71A0094FA2CDD545B11C5C0C797324F1"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
