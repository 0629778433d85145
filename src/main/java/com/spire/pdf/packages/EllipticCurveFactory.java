/*
 * Builds one elliptic curve domain from fixed values. The field value, the order and the
 * endomorphism values come from decoded strings. A BinaryCurve is wrapped with the endomorphism
 * parameters through AlgorithmRegistry, and the generator point is decoded by that wrapped curve.
 * Everything is returned in a CurveDomain.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Represents a elliptic curve factory class.
 */
public final class EllipticCurveFactory extends ParameterFactoryBase {

    /**
     * Create the curve domain object.
     * @return The curve domain object.
     */
    @Override
    public CurveDomain createDomain() {
        BigInteger p = AlgorithmRegistry.parseBigInteger(RsaPublicKeyImpl.decodeText(""));
        BigInteger a = BigConstants.CURVE_A;
        BigInteger b = BigInteger.valueOf(7);
        BigInteger n = AlgorithmRegistry.parseBigInteger(SignedDataParser.decodeText(""));
        BigInteger h = BigInteger.valueOf(1);
        int m = 176;
        // Takes two scalars, two two-element basis arrays, two more scalars and the bit count m,
        // all parsed as base-16 text.
        EndomorphismParameters math = new EndomorphismParameters(
                new BigInteger(RsaPublicKeyImpl.decodeText(""), 16),
                new BigInteger(SignedDataParser.decodeText(""), 16),
                new BigInteger[]{new BigInteger(RsaPublicKeyImpl.decodeText(""), 16),
                        new BigInteger(SignedDataParser.decodeText(""), 16)},
                new BigInteger[]{new BigInteger(RsaPublicKeyImpl.decodeText(""), 16),
                        new BigInteger(SignedDataParser.decodeText(""), 16)},
                new BigInteger(RsaPublicKeyImpl.decodeText(""), 16), new BigInteger(
                SignedDataParser.decodeText(""), 16), m);

        ECCurve Curve = AlgorithmRegistry.wrap(
                new BinaryCurve(p, a, b, n, h), math);

        // The generator is decoded by the wrapped curve, not the bare BinaryCurve, so it belongs
        // to the curve returned below.
        EcPoint3 g = Curve.decodePoint(
                ByteCodec4.encodeStringToBytes(RsaPublicKeyImpl.decodeText("")));

        // The order n and cofactor h are the same values given to the BinaryCurve; the last
        // argument is null.
        return new CurveDomain(Curve, g, n, h, null);
    }
}
