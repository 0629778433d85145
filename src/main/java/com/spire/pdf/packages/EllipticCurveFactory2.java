/*
 * Builds elliptic-curve domain parameters: n and two curve values are parsed as hexadecimal from
 * decoded strings, the cofactor is 6, and the base point is decoded from bytes through the new
 * curve.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class EllipticCurveFactory2 extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        ECCurve curve;

        BigInteger n = new BigInteger(CausedException.decrypt(""),
                16);
        BigInteger h = BigInteger.valueOf(0x06);

        curve = new CurveParams2(0xbf, 9,
                new BigInteger(ResourceBuilder.xorDecode(""),
                        16),
                new BigInteger(CausedException.decrypt(""),
                        16), n, h);

        return new CurveDomain(curve, curve.decodePoint(ByteCodec4.encodeStringToBytes(ResourceBuilder.xorDecode(""))), n, h, null);
    }
}
