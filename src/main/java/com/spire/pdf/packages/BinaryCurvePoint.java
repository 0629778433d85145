/*
 * Points are combined without changing them: apart from the cases where infinity or a point is
 * returned as it is, negate, twice and twiceAdd each build a new point that keeps the curve and
 * the compressed flag. Doubling uses the stored W coordinate when there is one. Addition first
 * brings both points to a common Z by way of U and S values, then uses the Jacobian addition
 * formulas. When the two points coincide, addition falls back to doubling; when they are inverses,
 * it returns the curve's infinity. normalizeCoords builds a point without a curve from the checked
 * affine coordinates.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A point of a curve y^2 = x^3 + ax + b over a prime field, held in modified Jacobian
 * coordinates: (X, Y) with the coordinates Z and W = aZ^4, standing for the affine point
 * (X / Z^2, Y / Z^3). A point made from affine coordinates has Z = 1 and W = a; a point without
 * a curve holds its affine coordinates alone.
 */
public class BinaryCurvePoint extends AbstractCurvePoint {

    public BinaryCurvePoint(ECCurve curve, FieldElement3 x, FieldElement3 y) {
        this(curve, x, y, false);
    }

    public BinaryCurvePoint(ECCurve curve, FieldElement3 x, FieldElement3 y, boolean compressed) {
        // affineCoords runs before the null check, so it sees the curve even when the coordinates
        // are rejected.
        super(curve, x, y, affineCoords(curve));
        // Both coordinates null is allowed; only a mix of one null and one set is rejected.
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.compressed = compressed;
    }

    public BinaryCurvePoint(ECCurve curve, FieldElement3 x, FieldElement3 y, FieldElement3[] zs, boolean compressed) {
        super(curve, x, y, zs);
        this.compressed = compressed;
    }

    private static FieldElement3[] affineCoords(ECCurve curve) {
        if (curve == null) {
            return EMPTY_COORDS;
        }
        // At Z = 1, W = aZ^4 reduces to a itself.
        return new FieldElement3[] { curve.fromBigInteger(BigInteger.ONE), curve.getA() };
    }

    @Override
    public EcPoint3 normalizeCoords() {
        return new BinaryCurvePoint(null, getCheckedX(), getCheckedY());
    }

    @Override
    public EcPoint3 negate() {
        if (isInfinity()) {
            return this;
        }
        // Negation only flips Y; Z and W stay the same because they are independent of the sign of
        // Y.
        return new BinaryCurvePoint(curve, rawX, rawY.negate(), coords, compressed);
    }

    private FieldElement3 w(FieldElement3 z) {
        FieldElement3 z2 = z.square();
        // aZ^4 computed as a times (Z^2)^2.
        return curve.getA().multiply(z2.square());
    }

    /** Twice this point. */
    @Override
    public EcPoint3 twice() {
        if (isInfinity()) {
            return this;
        }
        FieldElement3 y1 = rawY;
        // A point with Y = 0 is its own negative, so its double is infinity.
        if (y1.isZero()) {
            return curve.getInfinity();
        }
        FieldElement3 x1 = rawX;
        FieldElement3 z1 = coords[0];
        // A stored W saves recomputing aZ^4.
        FieldElement3 w1 = coords.length > 1 && coords[1] != null ? coords[1] : w(z1);

        FieldElement3 x1Sq = x1.square();
        // M = 3X^2 + W, the slope numerator 3X^2 + aZ^4.
        FieldElement3 m = x1Sq.add(x1Sq).add(x1Sq).add(w1);
        FieldElement3 twoY1 = y1.add(y1);
        FieldElement3 twoY1Sq = twoY1.multiply(y1);
        // twoY1Sq is 2Y^2, so s becomes 2XY^2 here and S = 4XY^2 after the next line.
        FieldElement3 s = x1.multiply(twoY1Sq);
        s = s.add(s);
        // X3 = M^2 - 2S.
        FieldElement3 x3 = m.square().subtract(s.add(s));
        // (2Y^2)^2 = 4Y^4; eightT doubles it to 8Y^4.
        FieldElement3 fourT = twoY1Sq.square();
        FieldElement3 eightT = fourT.add(fourT);
        FieldElement3 y3 = m.multiply(s.subtract(x3)).subtract(eightT);
        // W3 = 2 * 8Y^4 * W, which gives W for the new point without raising Z3 to the fourth
        // power.
        FieldElement3 w3 = eightT.add(eightT).multiply(w1);
        // Z3 = 2YZ; the multiplication is skipped when Z is one.
        FieldElement3 z3 = z1.isOne() ? twoY1 : twoY1.multiply(z1);
        return new BinaryCurvePoint(curve, x3, y3, new FieldElement3[] { z3, w3 }, compressed);
    }

    /** The sum of this point and {@code b}. */
    @Override
    public EcPoint3 twiceAdd(EcPoint3 b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        // Only a check for the same object; equal points held in separate objects are caught by
        // the h and r test below.
        if (this == b) {
            return twice();
        }
        FieldElement3 x1 = rawX;
        FieldElement3 y1 = rawY;
        FieldElement3 z1 = coords[0];
        FieldElement3 x2 = b.getRawX();
        FieldElement3 y2 = b.getRawY();
        FieldElement3 z2 = b.getCoord(0);

        FieldElement3 u1 = x1;
        FieldElement3 s1 = y1;
        // U1 = X1 Z2^2 and S1 = Y1 Z2^3 put the first point over Z2; the work is skipped when Z2
        // is one.
        if (!z2.isOne()) {
            FieldElement3 z2Sq = z2.square();
            u1 = x1.multiply(z2Sq);
            s1 = y1.multiply(z2Sq.multiply(z2));
        }
        FieldElement3 u2 = x2;
        FieldElement3 s2 = y2;
        if (!z1.isOne()) {
            FieldElement3 z1Sq = z1.square();
            u2 = x2.multiply(z1Sq);
            s2 = y2.multiply(z1Sq.multiply(z1));
        }

        FieldElement3 h = u2.subtract(u1);
        FieldElement3 r = s2.subtract(s1);
        // Equal U values mean equal affine x: if the S values also match, the points are the same;
        // otherwise they are inverses and sum to infinity.
        if (h.isZero()) {
            if (r.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }

        FieldElement3 hSq = h.square();
        FieldElement3 hCu = hSq.multiply(h);
        FieldElement3 v = u1.multiply(hSq);
        // X3 = R^2 - H^3 - 2 U1 H^2, with V = U1 H^2.
        FieldElement3 x3 = r.square().subtract(hCu).subtract(v.add(v));
        FieldElement3 y3 = r.multiply(v.subtract(x3)).subtract(s1.multiply(hCu));
        // Z3 = H Z1 Z2, skipping each factor that is one.
        FieldElement3 z3 = h;
        if (!z1.isOne()) {
            z3 = z3.multiply(z1);
        }
        if (!z2.isOne()) {
            z3 = z3.multiply(z2);
        }
        // The addition formulas give no W, so it is computed from the new Z3.
        return new BinaryCurvePoint(curve, x3, y3, new FieldElement3[] { z3, w(z3) }, compressed);
    }
}
