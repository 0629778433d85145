/*
 * Curve point that tests whether its stored coordinates lie on y² = x³ + a·x + b. Before the test
 * it rescales the equation by the z value in coords[0], to match the system that
 * getCoordinateSystem reports. The constructors pass straight to EcPoint3.
 */
package com.spire.pdf.packages;

public abstract class AbstractCurvePoint
        extends EcPoint3 {
    public AbstractCurvePoint(ECCurve params, FieldElement3 x, FieldElement3 y) {
        super(params, x, y);
    }

    public AbstractCurvePoint(ECCurve params, FieldElement3 x, FieldElement3 y, FieldElement3 cs[]) {
        super(params, x, y, cs);
    }

    @Override
    public EcPoint3 add(EcPoint3 b) {
        return (b.isInfinity()) ? this : twiceAdd(b.negate());
    }

    @Override
    public boolean isYOdd() {
        // Parity is bit zero of the checked y, so a y of 7 reports odd.
        return getCheckedY().testBitZero();
    }

    @Override
    public boolean hasValidCoords() {
        FieldElement3 x = this.rawX;
        FieldElement3 y = this.rawY;
        FieldElement3 a = this.curve.getA();
        FieldElement3 b = this.curve.getB();
        FieldElement3 lhs = y.square();

        switch (getCoordinateSystem()) {
            case 0:
                break;
            // In system 1, x and y each carry one factor of z, so the test becomes y²·z = x³ +
            // a·x·z² + b·z³. When z is one, the plain equation is used.
            case 1: {
                FieldElement3 z = this.coords[0];
                if (!z.isOne()) {
                    FieldElement3 z2 = z.square();
                    FieldElement3 z3 = z.multiply(z2);
                    lhs = lhs.multiply(z);
                    a = a.multiply(z2);
                    b = b.multiply(z3);
                }
                break;
            }
            case 2:
            case 3:
            // Systems 2 to 4 scale a by z⁴ and b by z⁶, giving y² = x³ + a·x·z⁴ + b·z⁶. The left
            // side is left unscaled.
            case 4: {
                FieldElement3 z = this.coords[0];
                if (!z.isOne()) {
                    FieldElement3 z2 = z.square();
                    FieldElement3 z4 = z2.square();
                    FieldElement3 z6 = z2.multiply(z4);
                    a = a.multiply(z4);
                    b = b.multiply(z6);
                }
                break;
            }
            default:
                throw new IllegalStateException(ShortParser.decodeString(""));
        }


        // The right side is computed as (x² + a)·x + b. With x=2, a=1 and b=3 this is (4+1)·2+3 =
        // 13, so y² must equal 13 in the field.
        FieldElement3 right = x.square().add(a).multiply(x).add(b);
        return lhs.equals(right);
    }
}
