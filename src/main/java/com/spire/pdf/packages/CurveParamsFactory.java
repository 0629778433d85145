/*
 * Builds the parameters of one elliptic curve. It reads the order and the curve's coefficients
 * from hex and decimal text, sets the cofactor to 1, and builds the curve from them. It then
 * decodes the base point from encoded bytes on that curve, and passes all of these, with one
 * further byte string, to CurveDomain.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The X9.62 curve prime256v1: y^2 = x^3 + ax + b over the prime field of q, with base point G
 * of order n and cofactor 1.
 */
public final class CurveParamsFactory extends ParameterFactoryBase {
    @Override
    public CurveDomain createParameters() {
        BigInteger n = AlgorithmRegistry.parseBigInteger("FFFFFFFF00000000FFFFFFFFFFFFFFFFBCE6FAADA7179E84F3B9CAC2FC632551");
        BigInteger h = BigInteger.valueOf(1L);
        ECCurve curve = new BinaryCurve(
                new BigInteger("115792089210356248762697446949407573530086143415290314195533631308867097853951"),
                AlgorithmRegistry.parseBigInteger("FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFC"),
                AlgorithmRegistry.parseBigInteger("5AC635D8AA3A93E7B3EBBD55769886BC651D06B0CC53B0F63BCE3C3E27D2604B"),
                n, h);
        // The curve just built decodes the point, so the curve has to be created before the point
        // can be read.
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "046B17D1F2E12C4247F8BCE6E563A440F277037D812DEB33A0F4A13945D898C296"
                        + "4FE342E2FE1A7F9B8EE7EB4A7C0F9E162BCE33576B315ECECBB6406837BF51F5"));
        return new CurveDomain(curve, g, n, h,
                ByteCodec4.encodeStringToBytes("C49D360886E704936A6678E1139D26B7819F7E90"));
    }
}
