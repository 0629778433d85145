package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveParametersProvider3
        extends ParameterFactoryBase {

    @Override
    public ECDomainParameters createParameters() {
        BigInteger n = new BigInteger(StringUnscrambler.unscramble(""), 16);
        BigInteger h = BigInteger.valueOf(65070L);
        BigInteger a = new BigInteger(RsaKeyPairGenerator3.decodeString(""), 16);
        BigInteger b = new BigInteger(StringUnscrambler.unscramble(""), 16);
        ECCurve curve = new CurveParams2(304, 1, 2, 11, a, b, n, h);
        byte[] basePointBytes = ByteCodec4.encodeStringToBytes(RsaKeyPairGenerator3.decodeString(""));
        ECPoint base = curve.decodePoint(basePointBytes);
        return new ECDomainParameters(curve, base, n, h, null);
    }
}
