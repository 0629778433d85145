package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SEC 2 curve secp192k1, y^2 = x^3 + 3, over the prime field of
 * p = 2^192 - 2^32 - 4553 in its own arithmetic ({@link FieldElementImpl}, {@link CurvePoint2}),
 * in Jacobian coordinates; its base point has the order n and the cofactor is 1.
 */
public class FiniteFieldFactory extends ECCurve {

    public static final BigInteger q = FieldElementImpl.MODULUS;

    private static final BigInteger N =
            new BigInteger("FFFFFFFFFFFFFFFFFFFFFFFE26F2FC170F69466A74DEFD8D", 16);

    private final CurvePoint2 infinity;

    public FiniteFieldFactory() {
        super(q);
        this.infinity = new CurvePoint2(this, null, null);
        this.a = fromBigInteger(BigInteger.ZERO);
        this.b = fromBigInteger(BigInteger.valueOf(3));
        this.order = N;
        this.cofactor = BigInteger.ONE;
        this.coordinateSystem = COORD_MODE_2;
    }

    @Override
    public ECCurve getCoordinateVariant() {
        return new FiniteFieldFactory();
    }

    /** Only Jacobian coordinates, which the curve's points compute in. */
    @Override
    public boolean isAffine(int coordinateSystem) {
        return coordinateSystem == COORD_MODE_2;
    }

    @Override
    public int getFieldSize() {
        return q.bitLength();
    }

    @Override
    public FieldElement3 fromBigInteger(BigInteger x) {
        return new FieldElementImpl(x);
    }

    @Override
    public EcPoint3 createPointInternal(FieldElement3 x, FieldElement3 y, boolean withCompression) {
        return new CurvePoint2(this, x, y, withCompression);
    }

    @Override
    public EcPoint3 createRawPointWithZs(FieldElement3 x, FieldElement3 y, FieldElement3[] zs, boolean withCompression) {
        return new CurvePoint2(this, x, y, zs, withCompression);
    }

    @Override
    public EcPoint3 getInfinity() {
        return infinity;
    }

    /** The point of the x-coordinate whose y-coordinate has the parity {@code yTilde}. */
    @Override
    public EcPoint3 decompressPoint(int yTilde, BigInteger x1) {
        FieldElement3 x = fromBigInteger(x1);
        FieldElement3 y = x.square().multiply(x).add(this.b).sqrt();
        if (y == null) {
            throw new IllegalArgumentException("Invalid point compression");
        }
        if (y.testBitZero() != (yTilde == 1)) {
            y = y.negate();
        }
        return createPointInternal(x, y, true);
    }
}
