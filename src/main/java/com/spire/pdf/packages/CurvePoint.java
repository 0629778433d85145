/*
 * Represents a curve point whose arithmetic depends on the curve's coordinate-system number.
 * Systems 0 and 5 use only rawX and rawY. Systems 1 and 6 also keep a Z value in coords[0]. In
 * systems 5 and 6, rawY holds a value L from which getY recovers y as (L + x)·x, and system 6 then
 * divides by Z. Each operation reads the raw fields, switches on the system number and returns a
 * new CurvePoint with the same compression flag. Infinity and a zero x get separate branches in
 * most operations, and negate, twice, add and square throw IllegalStateException for a system they
 * do not handle.
 */
package com.spire.pdf.packages;

public class CurvePoint extends AffinePoint
{
    /**
     * Create a point which encodes without point compression.
     *
     * @param curve the curve to use
     * @param x affine x co-ordinate
     * @param y affine y co-ordinate
     */
    public CurvePoint(ECCurve curve, FieldElement3 x, FieldElement3 y)
    {
        this(curve, x, y, false);
    }

    /**
     * Create a point that encodes with or without point compression.
     *
     * @param curve the curve to use
     * @param x affine x co-ordinate
     * @param y affine y co-ordinate
     * @param withCompression if true encode with point compression
     */
    public CurvePoint(ECCurve curve, FieldElement3 x, FieldElement3 y, boolean withCompression)
    {
        super(curve, x, y);

        // Exactly one null coordinate is rejected. Two nulls pass through and skip the field
        // checks below.
        if ((x == null) != (y == null))
            throw new IllegalArgumentException(Strings2.decode(""));

        if (x != null)
        {
            // The x/y pair is checked first, then x against the curve's a, but only when a curve
            // is supplied.
            FieldElementChecks.checkFieldElements(this.rawX, this.rawY);
            if (curve != null)
                FieldElementChecks.checkFieldElements(this.rawX, this.curve.getA());
        }

        this.compressed = withCompression;
    }

    /**
     * Used by the operations that carry Z in zs. This constructor runs none of the null or field
     * checks of the one above.
     */
    public CurvePoint(ECCurve curve, FieldElement3 x, FieldElement3 y, FieldElement3[] zs, boolean withCompression)
    {
        super(curve, x, y, zs);

        this.compressed = withCompression;
    }

    /**
     * Compares curve references, so two distinct curve objects are rejected even if they describe
     * the same curve.
     */
    private static void checkSameCurve(EcPoint3 a, EcPoint3 b)
    {
        if (a.curve != b.curve)
        {
            throw new IllegalArgumentException(FontRegistry2.decryptString(""));
        }
    }

    @Override
    public EcPoint3 add(EcPoint3 b)
    {
        // The cast means b must be a CurvePoint or a ClassCastException is thrown. addDoubled then
        // adds the negation of b.
        checkSameCurve(this, b);
        return addDoubled((CurvePoint) b);
    }

    @Override
    public boolean isYOdd()
    {
        // A zero x leaves the result false. Systems 5 and 6 compare the low bits of L and x
        // instead of dividing y by x.
        boolean result = false;
        FieldElement3 x = getRawX();
        if (!x.isZero())
        {
            FieldElement3 y = getRawY();

            switch (this.getCoordinateSystem())
            {
                case 5:
                case 6:
                {
                    result = y.testBitZero() != x.testBitZero();
                    break;
                }
                default:
                {
                    result = y.divide(x).testBitZero();
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public EcPoint3 negate()
    {
        EcPoint3 result = this;

        // Infinity and points with zero x come back as the same object. Otherwise X, and Z where
        // present, are reused and only the second coordinate changes: Y+X in systems 0 and 1, Y+1
        // in system 5, and Y+Z in system 6.
        if (!this.isInfinity())
        {
            FieldElement3 X = this.rawX, Y = this.rawY;
            if (!X.isZero())
            {
                switch (this.getCoordinateSystem())
                {
                    case 0:
                    {
                        result = new CurvePoint(curve, X, Y.add(X), compressed);
                        break;
                    }
                    case 1:
                    {
                        FieldElement3 Z = this.coords[0];
                        result = new CurvePoint(curve, X, Y.add(X), new FieldElement3[]{Z}, compressed);
                        break;
                    }
                    case 5:
                    {
                        result = new CurvePoint(curve, X, Y.addOne(), compressed);
                        break;
                    }
                    case 6:
                    {
                        FieldElement3 Z = this.coords[0];
                        result = new CurvePoint(curve, X, Y.add(Z), new FieldElement3[]{Z}, compressed);
                        break;
                    }
                    default:
                    {
                        throw new IllegalStateException(FontRegistry2.decryptString(""));
                    }
                }
            }
        }
        return result;
    }

    @Override
    public EcPoint3 twice()
    {
        EcPoint3 result;
        if (this.isInfinity())
        {
            result = this;
        }
        else
        {
            ECCurve curve = this.getCurve();

            FieldElement3 X1 = this.rawX;
            // A point with zero x doubles to the curve's infinity rather than to a computed point.
            if (X1.isZero())
            {
                result = curve.getInfinity();
            }
            else
            {
                switch (curve.getCoordinateSystem())
                {
                    case 0:
                    {
                        // L1 = y/x + x is the slope term. It gives x3 = L1² + L1 + a and y3 = x1²
                        // + x3·(L1 + 1).
                        FieldElement3 Y1 = this.rawY, L1 = Y1.divide(X1).add(X1);

                        FieldElement3 X3 = L1.square().add(L1).add(curve.getA());
                        FieldElement3 Y3 = X1.squarePlusProduct(X3, L1.addOne());

                        result = new CurvePoint(curve, X3, Y3, this.compressed);
                        break;
                    }
                    case 1:
                    {
                        FieldElement3 Y1 = this.rawY, Z1 = this.coords[0];

                        // When Z1 is one, the products X1·Z1 and Y1·Z1 are skipped because they
                        // equal X1 and Y1.
                        boolean Z1IsOne = Z1.isOne();
                        FieldElement3 X1Z1 = Z1IsOne ? X1 : X1.multiply(Z1);
                        FieldElement3 Y1Z1 = Z1IsOne ? Y1 : Y1.multiply(Z1);
                        FieldElement3 X1Squared = X1.square();
                        FieldElement3 S = X1Squared.add(Y1Z1);
                        FieldElement3 VSquared = X1Z1.square();
                        FieldElement3 SV = S.add(X1Z1);
                        // H combines S, S + X1Z1 and the a term. X3, Y3 and Z3 are all built from
                        // X1·Z1, so no division is needed.
                        FieldElement3 H = SV.multiplyPlusProduct(S, VSquared, curve.getA());
                        FieldElement3 X3 = X1Z1.multiply(H);
                        FieldElement3 Y3 = X1Squared.square().multiplyPlusProduct(X1Z1, H, SV);
                        FieldElement3 Z3 = X1Z1.multiply(VSquared);

                        result = new CurvePoint(curve, X3, Y3, new FieldElement3[]{Z3}, this.compressed);
                        break;
                    }
                    case 6:
                    {
                        FieldElement3 L1 = this.rawY, Z1 = this.coords[0];

                        boolean Z1IsOne = Z1.isOne();
                        FieldElement3 L1Z1 = Z1IsOne ? L1 : L1.multiply(Z1);
                        // Z1² and a·Z1² collapse to Z1 and a when Z1 is one, saving two
                        // multiplications.
                        FieldElement3 Z1Squared = Z1IsOne ? Z1 : Z1.square();
                        FieldElement3 a = curve.getA();
                        FieldElement3 aZ1Squared = Z1IsOne ? a : a.multiply(Z1Squared);

                        FieldElement3 T = L1.square().add(L1Z1).add(aZ1Squared);
                        // When T is zero, x3 = T² is zero. The result is then built directly as
                        // the affine point with x zero and y the square root of b, without a Z.
                        if (T.isZero())
                        {
                            result = new CurvePoint(curve, T, curve.getB().sqrt(), this.compressed);
                            break;
                        }

                        FieldElement3 X3 = T.square();

                        FieldElement3 Z3 = Z1IsOne ? T : T.multiply(Z1Squared);

                        FieldElement3 b = curve.getB();
                        FieldElement3 L3;
                        // Two ways of building L3 are chosen by the size of b: the first when b's
                        // bit length is below half the field size (for a 233-bit field, below 116
                        // bits), otherwise the second, which needs X1·Z1.
                        if (b.bitLength() < (curve.getFieldSize() >> 1))
                        {
                            FieldElement3 t1 = L1.add(X1).square();
                            FieldElement3 t2 = b.isOne() ? aZ1Squared.add(Z1Squared).square() : aZ1Squared.squarePlusProduct(b, Z1Squared.square());
                            L3 = t1.add(T).add(Z1Squared).multiply(t1).add(t2).add(X3);

                            // The a term is folded in last: add Z3 when a is zero, nothing when a
                            // is one, and (a + 1)·Z3 for any other a.
                            if (a.isZero())
                            {
                                L3 = L3.add(Z3);
                            }
                            else if (!a.isOne())
                            {
                                L3 = L3.add(a.addOne().multiply(Z3));
                            }
                        }
                        else
                        {
                            FieldElement3 X1Z1 = Z1IsOne ? X1 : X1.multiply(Z1);
                            L3 = X1Z1.squarePlusProduct(T, L1Z1).add(X3).add(Z3);
                        }

                        result = new CurvePoint(curve, X3, L3, new FieldElement3[]{Z3}, this.compressed);
                        break;
                    }
                    default:
                    {
                        throw new IllegalStateException(Strings2.decode(""));
                    }
                }
            }
        }
        return result;
    }

    public CurvePoint add(CurvePoint b)
    {
        CurvePoint result;
        // Infinity is the identity, so the other operand is returned unchanged.
        if (this.isInfinity())
        {
            result = b;
        }
        else
        {
            if (b.isInfinity())
            {
                result = this;
            }
            else
            {
                ECCurve curve = this.getCurve();

                int coord = curve.getCoordinateSystem();

                FieldElement3 X1 = this.rawX;
                FieldElement3 X2 = b.rawX;

                switch (coord)
                {
                    case 0:
                    {
                        FieldElement3 Y1 = this.rawY, Y2 = b.rawY;

                        FieldElement3 dx = X1.add(X2), dy = Y1.add(Y2);

                        // Equal x values leave two cases. If y also matches, the points are the
                        // same and twice() is used; otherwise the points are opposite and the sum
                        // is infinity.
                        if (dx.isZero())
                        {
                            return dy.isZero() ? (CurvePoint) twice() : (CurvePoint) curve.getInfinity();
                        }

                        FieldElement3 X3, Y3, L = dy.divide(dx);

                        X3 = L.square().add(L).add(dx).add(curve.getA());
                        Y3 = L.multiply(X1.add(X3)).add(X3).add(Y1);

                        result = new CurvePoint(curve, X3, Y3, this.compressed);
                        break;
                    }
                    case 1:
                    {
                        FieldElement3 Y1 = this.rawY, Z1 = this.coords[0];
                        FieldElement3 Y2 = b.rawY, Z2 = b.coords[0];

                        boolean Z2IsOne = Z2.isOne();

                        // U and V are the y and x differences cross-multiplied by the other
                        // point's Z, which avoids any division. A zero V again means equal x.
                        FieldElement3 U = Z1.multiply(Y2).add(Z2IsOne ? Y1 : Y1.multiply(Z2));
                        FieldElement3 V = Z1.multiply(X2).add(Z2IsOne ? X1 : X1.multiply(Z2));

                        if (V.isZero())
                        {
                            return U.isZero() ? (CurvePoint) twice() : (CurvePoint) curve.getInfinity();
                        }

                        FieldElement3 VSq = V.square();
                        FieldElement3 VCu = VSq.multiply(V);

                        FieldElement3 W = Z2IsOne ? Z1 : Z1.multiply(Z2);
                        FieldElement3 uv = U.add(V);
                        // A combines U, V, V², the curve's a and W = Z1·Z2, then adds V³. X3 = V·A
                        // and Z3 = V³·W share these terms.
                        FieldElement3 A = uv.multiplyPlusProduct(U, VSq, curve.getA()).multiply(W).add(VCu);

                        FieldElement3 X3 = V.multiply(A);
                        FieldElement3 VSqZ2 = Z2IsOne ? VSq : VSq.multiply(Z2);
                        FieldElement3 Y3 = U.multiplyPlusProduct(X1, V, Y1).multiplyPlusProduct(VSqZ2, uv, A);
                        FieldElement3 Z3 = VCu.multiply(W);

                        result = new CurvePoint(curve, X3, Y3, new FieldElement3[]{Z3}, this.compressed);
                        break;
                    }
                    case 6:
                    {
                        // A zero x1 is handled by swapping the operands, so the zero-x point
                        // becomes b and is dealt with by the X2 branch below. Both x values zero
                        // give infinity.
                        if (X1.isZero())
                        {
                            if (X2.isZero())
                            {
                                return (CurvePoint) curve.getInfinity();
                            }

                            return b.add(this);
                        }

                        FieldElement3 L1 = this.rawY, Z1 = this.coords[0];
                        FieldElement3 L2 = b.rawY, Z2 = b.coords[0];

                        boolean Z1IsOne = Z1.isOne();
                        FieldElement3 U2, S2;
                        // U and S bring each point's x and L to a common denominator by
                        // multiplying with the other point's Z, and skip the multiply when that Z
                        // is one.
                        if (Z1IsOne)
                        {
                            U2 = X2;
                            S2 = L2;
                        }
                        else
                        {
                            U2 = X2.multiply(Z1);
                            S2 = L2.multiply(Z1);
                        }

                        boolean Z2IsOne = Z2.isOne();
                        FieldElement3 U1, S1;
                        if (Z2IsOne)
                        {
                            U1 = X1;
                            S1 = L1;
                        }
                        else
                        {
                            U1 = X1.multiply(Z2);
                            S1 = L1.multiply(Z2);
                        }
                        FieldElement3 A = S1.add(S2);
                        FieldElement3 B = U1.add(U2);
                        // B is zero when the scaled x values agree. A zero A as well means the
                        // same point, so twice() is used; otherwise the result is infinity.
                        if (B.isZero())
                        {
                            return A.isZero() ? (CurvePoint) twice() : (CurvePoint) curve.getInfinity();
                        }

                        FieldElement3 X3, L3, Z3;

                        // When b has zero x, this point is normalized to affine form and the sum
                        // follows affine formulas, so the result carries Z3 = 1.
                        if (X2.isZero())
                        {
                            EcPoint3 p = this.getNormalized();
                            FieldElement3 X = p.getX();
                            FieldElement3 Y = p.getY();

                            FieldElement3 L = Y.add(L2).divide(X);
                            X3 = L.square().add(L).add(X).add(curve.getA());

                            // A zero x3 is returned directly as the affine point whose y is the
                            // square root of b.
                            if (X3.isZero())
                            {
                                return new CurvePoint(curve, X3, curve.getB().sqrt(),
                                        this.compressed);
                            }

                            L3 = L.multiply(X.add(X3)).add(X3).add(Y).divide(X3).add(X3);
                            Z3 = curve.fromBigInteger(CurveConstants.ONE);
                        }
                        else
                        {
                            // From here B holds the square of the x difference. It feeds ABZ2 and
                            // L3, while X3 uses A·U1 and A·U2.
                            B = B.square();

                            FieldElement3 AU1 = A.multiply(U1);
                            FieldElement3 AU2 = A.multiply(U2);

                            X3 = AU1.multiply(AU2);

                            if (X3.isZero())
                            {
                                return new CurvePoint(curve, X3, curve.getB().sqrt(),
                                        this.compressed);
                            }

                            FieldElement3 ABZ2 = A.multiply(B);
                            if (!Z2IsOne)
                            {
                                ABZ2 = ABZ2.multiply(Z2);
                            }

                            L3 = AU2.add(B).squarePlusProduct(ABZ2, L1.add(Z1));
                            Z3 = Z1IsOne ? ABZ2 : ABZ2.multiply(Z1);
                        }

                        result = new CurvePoint(curve, X3, L3, new FieldElement3[]{ Z3 }, this.compressed);
                        break;
                    }
                    default:
                    {
                        throw new IllegalStateException(Strings2.decode(""));
                    }
                }
            }
        }
        return result;
    }

    @Override
    public EcPoint3 multiplyPoint(FieldElement3 k)
    {
        EcPoint3 result = this;
        if (!this.isInfinity())
        {
            // For systems 5 and 6 only L changes, to (L + X)·k + X, while X and the coords array
            // are reused. Other systems defer to the superclass, and infinity is returned as is.
            switch (getCoordinateSystem())
            {
                case 5:
                case 6:
                {
                    FieldElement3 X = this.getRawX();
                    FieldElement3 L = this.getRawY();
                    FieldElement3 L2 = L.add(X).multiply(k).add(X);
                    result = this.getCurve().createRawPoint(X, L2, this.getCoords(), this.compressed);
                    break;
                }
                default:
                {
                    result = super.multiplyPoint(k);
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public EcPoint3 normalizeCoords()
    {
        // The curve passed is null, so the constructor's check of x against the curve's a is not
        // run for the new point.
        return new CurvePoint(null, this.getCheckedX(), this.getCheckedY());
    }

    @Override
    public EcPoint3 scaleX(FieldElement3 scale)
    {
        EcPoint3 result = this;
        if (!this.isInfinity())
        {
            switch (getCoordinateSystem())
            {
                case 5:
                {
                    FieldElement3 x = this.getRawX(), L = this.getRawY();

                    FieldElement3 X2 = x.multiply(scale);
                    FieldElement3 L2 = (L.add(x).divide(scale)).add(X2);

                    result = this.getCurve().createRawPoint(x, L2, this.getCoords(), this.compressed);
                    break;
                }
                // System 6 multiplies Z by scale and X by scale², then adds the old and new X to
                // L. The other X/L values are rebuilt through the curve's createRawPoint.
                case 6:
                {
                    FieldElement3 X = this.getRawX(), L = this.getRawY(), Z = getCoords()[0];

                    FieldElement3 Z2 = Z.multiply(scale);
                    FieldElement3 X2 = X.multiply(scale.square());
                    FieldElement3 L2 = L.add(X).add(X2);

                    result = this.getCurve().createRawPoint(X2, L2, new FieldElement3[]{ Z2 },
                            this.compressed);
                    break;
                }
                default:
                {
                    result = super.scaleX(scale);
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public FieldElement3 getY()
    {
        FieldElement3 result;
        int coord = this.getCoordinateSystem();
        switch (coord)
        {
            case 5:
            case 6:
            {
                FieldElement3 X = this.rawX;
                result = this.rawY;
                // Infinity or a zero x returns rawY unchanged. Otherwise y = (L + X)·X, and in
                // system 6 this is divided by Z unless Z is one.
                if (!this.isInfinity() && !X.isZero())
                {
                    result = result.add(X).multiply(X);
                    if (6 == coord)
                    {
                        FieldElement3 Z = this.coords[0];
                        if (!Z.isOne())
                        {
                            result = result.divide(Z);
                        }
                    }
                }
                break;
            }
            default:
            {
                result = this.rawY;
                break;
            }
        }
        return result;
    }

    public CurvePoint addDoubled(CurvePoint b)
    {
        // Adds the negation of b, or returns this unchanged when b is infinity.
        return !b.isInfinity() ? add((CurvePoint) b.negate()) : this;
    }

    @Override
    public EcPoint3 twiceAdd(EcPoint3 b)
    {
        // Checks that b shares this curve, then returns the single sum this + b through
        // add(CurvePoint).
        checkSameCurve(this, b);
        return add((CurvePoint) b);
    }

    @Override
    public EcPoint3 doubleAndAdd(EcPoint3 b)
    {
        // Builds 2·this + b. If this is infinity the result is b, and if b is infinity it is
        // this.twice(). A zero x in this also leaves the result as b, because such a point doubles
        // to infinity.
        EcPoint3 result = b;
        if (!this.isInfinity())
        {
            if (b.isInfinity())
            {
                result = this.twice();
            }
            else
            {
                ECCurve curve = this.getCurve();
                FieldElement3 X1 = this.rawX;

                if (!X1.isZero())
                {
                    switch (curve.getCoordinateSystem())
                    {
                        case 6:
                        {
                            FieldElement3 X2 = b.rawX, Z2 = b.coords[0];

                            // The combined formula needs b to have a nonzero x and a Z of one.
                            // Otherwise doubling and adding are done as two separate steps.
                            if (X2.isZero() || !Z2.isOne())
                            {
                                result = this.twice().twiceAdd(b);
                                break;
                            }

                            FieldElement3 L1 = this.rawY, Z1 = this.coords[0];
                            FieldElement3 L2 = b.rawY;

                            FieldElement3 X1Sq = X1.square();
                            FieldElement3 L1Sq = L1.square();
                            FieldElement3 Z1Sq = Z1.square();
                            FieldElement3 L1Z1 = L1.multiply(Z1);

                            // h is the doubling term a·Z1² + L1² + L1·Z1. A and B are built from
                            // h, from L2 + 1 and from X2·Z1², and correspond to the numerator and
                            // denominator parts of the sum.
                            FieldElement3 h = curve.getA().multiply(Z1Sq).add(L1Sq).add(L1Z1);
                            FieldElement3 L2plus1 = L2.addOne();
                            FieldElement3 A = curve.getA().add(L2plus1).multiply(Z1Sq).add(L1Sq).multiplyPlusProduct(h, X1Sq, Z1Sq);
                            FieldElement3 X2Z1Sq = X2.multiply(Z1Sq);
                            FieldElement3 B = X2Z1Sq.add(h).square();

                            // A zero B with a zero A means the doubled point equals b, so
                            // b.twice() is returned; a zero B with a nonzero A gives infinity.
                            if (B.isZero())
                            {
                                if (A.isZero())
                                {
                                    result = b.twice();
                                }
                                else
                                {
                                    result = curve.getInfinity();
                                }
                                break;
                            }

                            // A zero A means x3 is zero, so the affine point with y equal to the
                            // square root of b is returned.
                            if (A.isZero())
                            {
                                result = new CurvePoint(curve, A,
                                        curve.getB().sqrt(), this.compressed);
                                break;
                            }

                            FieldElement3 X3 = A.square().multiply(X2Z1Sq);
                            FieldElement3 Z3 = A.multiply(B).multiply(Z1Sq);
                            FieldElement3 L3 = A.add(B).square().multiplyPlusProduct(h, L2plus1, Z3);

                            result = new CurvePoint(curve, X3, L3, new FieldElement3[] {Z3}, this.compressed);
                            break;
                        }
                        default:
                        {
                            result = this.twice().twiceAdd(b);
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    public CurvePoint square()
    {
        // Squares every stored coordinate, including Z in systems 1 and 6. Infinity is returned
        // unchanged.
        CurvePoint result = this;
        if (!this.isInfinity())
        {
            ECCurve curve = this.getCurve();
            int coord = curve.getCoordinateSystem();
            FieldElement3 X1 = this.rawX;
            switch (coord)
            {
                case 0:
                case 5:
                {
                    FieldElement3 L1 = this.rawY;

                    result = new CurvePoint(curve, X1.square(), L1.square(),
                            this.compressed);
                    break;
                }
                case 1:
                case 6:
                {
                    FieldElement3 L1 = this.rawY, Z1 = this.coords[0];

                    result = new CurvePoint(curve, X1.square(), L1.square(), new FieldElement3[]{Z1.square()},
                            this.compressed);
                    break;
                }
                default:
                {
                    throw new IllegalStateException(FontRegistry2.decryptString(""));
                }
            }
        }
        return result;
    }
}
