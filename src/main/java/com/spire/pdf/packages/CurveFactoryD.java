package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve secp192r1: y^2 = x^3 + ax + b over the prime field of p, with base point G of
 * order n and cofactor 1.
 */
public final class CurveFactoryD extends ParameterFactoryBase {

    @Override
    public CurveDomain createParameters() {
        BigInteger p = AlgorithmRegistry.parseBigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFFFFFFFFFF");
        BigInteger a = AlgorithmRegistry.parseBigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFFFFFFFFFC");
        BigInteger b = AlgorithmRegistry.parseBigInteger("64210519E59C80E70FA7E9AB72243049FEB8DEECC146B9B1");
        BigInteger n = AlgorithmRegistry.parseBigInteger("FFFFFFFFFFFFFFFFFFFFFFFF99DEF836146BC9B1B4D22831");
        BigInteger h = BigInteger.valueOf(1L);

        ECCurve curve = AlgorithmRegistry.unwrap(new BinaryCurve(p, a, b, n, h));
        EcPoint3 g = curve.decodePoint(ByteCodec4.encodeStringToBytes(
                "04188DA80EB03090F67CBF20EB43A18800F4FF0AFD82FF101207192B95FFC8DA78631011ED6B24CDD573F977A11E794811"));

        return new CurveDomain(curve, g, n, h, null);
    }
}
