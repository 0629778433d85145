package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The GLV endomorphism of a curve that has one (Gallant, Lambert and Vanstone, 2001): the point
 * map multiplies x by a cube root of unity beta, which multiplies the point by lambda, and a
 * scalar k splits into two of half its length, k = a + b lambda (mod n), by rounding against the
 * short lattice basis v1, v2 with the precomputed g1, g2 at the given bit precision.
 */
public class CurveWrapper implements EndoMultiplier {

    private final EndomorphismParameters parameters;
    private final PointMap pointMap;

    public CurveWrapper(ECCurve curve, EndomorphismParameters parameters) {
        this.parameters = parameters;
        this.pointMap = new PointScaler(curve.fromBigInteger(parameters.getBeta()));
    }

    @Override
    public BigInteger[] decomposeScalar(BigInteger k) {
        int bits = parameters.getBits();
        BigInteger b1 = roundedProduct(k, parameters.getG1(), bits);
        BigInteger b2 = roundedProduct(k, parameters.getG2(), bits);
        BigInteger[] v1 = parameters.getV1();
        BigInteger[] v2 = parameters.getV2();
        BigInteger a = k.subtract(b1.multiply(v1[0]).add(b2.multiply(v2[0])));
        BigInteger b = b1.multiply(v1[1]).add(b2.multiply(v2[1])).negate();
        return new BigInteger[] { a, b };
    }

    /** k g / 2^bits, rounded to the nearest integer, with the sign of g. */
    private static BigInteger roundedProduct(BigInteger k, BigInteger g, int bits) {
        boolean negative = g.signum() < 0;
        BigInteger b = k.multiply(g.abs());
        boolean roundUp = b.testBit(bits - 1);
        b = b.shiftRight(bits);
        if (roundUp) {
            b = b.add(BigInteger.ONE);
        }
        return negative ? b.negate() : b;
    }

    /** The map of a point to lambda times it: its x coordinate times beta. */
    @Override
    public PointMap getBounds() {
        return pointMap;
    }

    /** The point map is one field multiplication. */
    @Override
    public boolean isEmpty() {
        return true;
    }
}
