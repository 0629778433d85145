/*
 * Builds one fixed curve domain: a CurveParams2 curve from two hex integers decoded from text, the
 * scale and an index of 10, with a base point decoded from bytes; the same scale and index go into
 * both the curve and the domain.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveFactory2 extends ParameterFactoryBase
{
    @Override
    public CurveDomain createDomain()
    {
        BigInteger Scale_ = new BigInteger(
        LabelDecoder.decodeText( ""),
        16);
        BigInteger Index_ = BigInteger.valueOf(10);
        ECCurve curve = new CurveParams2(239, 36,
            new BigInteger(
                ColorPair.decodeText(""), 16),
            new BigInteger(
                LabelDecoder.decodeText(
                    ""), 16),
            Scale_, Index_);

        return new CurveDomain(curve, curve.decodePoint(
            ByteCodec4.encodeStringToBytes(
                ColorPair.decodeText(""))), Scale_,
            Index_, null);
    }
}
