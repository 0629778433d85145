package com.spire.pdf.packages;

/**
 * A point of an elliptic curve over a binary field, y^2 + xy = x^3 + ax^2 + b,
 * in affine, homogeneous or lambda coordinates.
 */
public abstract class AffinePoint extends EcPoint3 {

    protected AffinePoint(ECCurve curve, FieldElement3 x, FieldElement3 y) {
        super(curve, x, y);
    }

    protected AffinePoint(ECCurve curve, FieldElement3 x, FieldElement3 y, FieldElement3[] zs) {
        super(curve, x, y, zs);
    }

    /** Whether the coordinates satisfy the curve's equation. */
    @Override
    public boolean hasValidCoords() {
        int system = getCoordinateSystem();
        EcPoint3 p = this;
        if (system == 1 || system == 6) {
            // projective forms: their affine values (Z = 1) satisfy the same equation
            p = getNormalized();
            system = system == 1 ? 0 : 5;
        }
        FieldElement3 x = p.rawX;
        FieldElement3 y = p.rawY;
        FieldElement3 a = curve.getA();
        FieldElement3 b = curve.getB();
        if (system == 5) {
            // lambda coordinates keep L = x + y/x; at x = 0 they keep y itself
            if (x.isZero()) {
                return y.square().equals(b);
            }
            y = y.add(x).multiply(x);
        } else if (system != 0) {
            throw new IllegalStateException("unknown coordinate system " + system);
        }
        FieldElement3 left = y.square().add(x.multiply(y));
        FieldElement3 right = x.square().multiply(x).add(a.multiply(x.square())).add(b);
        return left.equals(right);
    }
}
