/*
 * Builds elliptic-curve domain parameters. Numbers parsed from encoded strings define a
 * CurveParams2 curve, a generator point is decoded from bytes through that curve, and the results
 * are bundled into a CurveDomain.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CurveParametersFactory extends ParameterFactoryBase {
    
    @Override
    public CurveDomain createDomainParameters() {
        BigInteger p = AlgorithmRegistry.parseBigInteger(ValueDecoderA.decodeString(""));
        BigInteger a = AlgorithmRegistry.parseBigInteger(ValueDecoderB.decodeString(""));
        byte[] s = ByteCodec4.encodeStringToBytes(ValueDecoderA.decodeString(""));
        BigInteger b = AlgorithmRegistry.parseBigInteger(ValueDecoderB.decodeString(""));
        BigInteger h = BigInteger.valueOf(2);
        ECCurve curve = AlgorithmRegistry.unwrap(new CurveParams2(193, 15, p, a, b, h));
        // The point is decoded by the curve just built, so this step must follow the unwrap call.
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(ValueDecoderA.decodeString("")));
        return new CurveDomain(curve, g, b, h, s);
    }
}
