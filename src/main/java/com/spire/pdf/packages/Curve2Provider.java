package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The X9.62 curve c2pnb208w1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^208 + x^83 + x^2 + x^1 + 1, with base point G of order n and cofactor 65096.
 */
public final class Curve2Provider extends ParameterFactoryBase {
    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("00");
        BigInteger b = AlgorithmRegistry.parseBigInteger("C8619ED45A62E6212E1160349E2BFA844439FAFC2A3FD1638F9E");
        BigInteger n = AlgorithmRegistry.parseBigInteger("0101BAF95C9723C57B6C21DA2EFF2D5ED588BDD5717E212F9D");
        BigInteger h = BigInteger.valueOf(65096L);
        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(208, 1, 2, 83, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "0489FDFBE4ABE193DF9559ECF07AC0CE78554E2784EB8C1ED1A57A0F55B51A06E78E9AC38A035FF520D8B01781BEB1A6BB08617DE3"));
        return new CurveDomain(curve, g, n, h, null);
    }
}
