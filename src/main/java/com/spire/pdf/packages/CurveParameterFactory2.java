/*
 * Builds one elliptic-curve domain: the order n and cofactor h feed both the CurveParams2 curve
 * and the returned CurveDomain, whose base point that same curve decodes from encoded bytes.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveParameterFactory2 extends ParameterFactoryBase {
    @Override
    public CurveDomain createCurveParameters() {
        final BigInteger n = new BigInteger(PointCodec.decryptString(""), 16); //$NON-NLS-1$
        final BigInteger h = BigInteger.valueOf(0xff06L);

        ECCurve curve = new CurveParams2(272, 1, 3, 56, new BigInteger(ProviderKeysB.decode(""), 16), new BigInteger(PointCodec.decryptString(""), 16), n, h); //$NON-NLS-1$ //$NON-NLS-2$
        return new CurveDomain(curve, curve.decodePoint(ByteCodec4.encodeStringToBytes(ProviderKeysB.decode(""))), n, h, null); //$NON-NLS-1$
    }
}
