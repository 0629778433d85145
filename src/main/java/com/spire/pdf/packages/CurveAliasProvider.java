package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The X9.62 curve c2tnb431r1: y^2 + xy = x^3 + ax^2 + b over the binary field reduced by
 * x^431 + x^120 + 1, with base point G of order n and cofactor 10080.
 */
public final class CurveAliasProvider extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger a = AlgorithmRegistry.parseBigInteger("1A827EF00DD6FC0E234CAF046C6A5D8A85395B236CC4AD2CF32A0CADBDC9DDF620B0EB9906D0957F6C6FEACD615468DF104DE296CD8F");
        BigInteger b = AlgorithmRegistry.parseBigInteger("10D9B4A3D9047D8B154359ABFB1B7F5485B04CEB868237DDC9DEDA982A679A5A919B626D4E50A8DD731B107A9962381FB5D807BF2618");
        BigInteger n = AlgorithmRegistry.parseBigInteger("0340340340340340340340340340340340340340340340340340340323C313FAB50589703B5EC68D3587FEC60D161CC149C1AD4A91");
        BigInteger h = BigInteger.valueOf(10080L);

        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(431, 120, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "04120FC05D3C67A99DE161D2F4092622FECA701BE4F50F4758714E8A87BBF2A658EF8C21E7C5EFE965361F6C2999C0C247B0DBD70CE6B720D0AF8903A96F8D5FA2C255745D3C451B302C9346D9B7E485E7BCE41F6B591F3E8F6ADDCBB0BC4C2F947A7DE1A89B625D6A598B3760"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
