/*
 * Points on a curve over the P-521 prime field, held in Jacobian form: rawX, rawY and a Z
 * coordinate in coords[0]. twice and twiceAdd do their field work directly on 17-limb int arrays
 * through P521Field, and they reuse temporary arrays as the output coordinates. square and
 * doubleAndAdd are built from these two. Each operation returns a new point that carries this
 * point's compressed flag. Infinity inputs are handled before any coordinate is cast to
 * P521FieldElement.
 */
package com.spire.pdf.packages;

public class ECPoint2 extends AbstractCurvePoint
{

    public ECPoint2(ECCurve curve, FieldElement3 x, FieldElement3 y)
    {
        this(curve, x, y, false);
    }

    public ECPoint2(ECCurve curve, FieldElement3 x, FieldElement3 y, boolean withCompression)
    {
        super(curve, x, y);
        // Throws if exactly one of x and y is null; both null is accepted.
        if(x == null != (y == null))
            throw new IllegalArgumentException(Strings6.decodeString(""));
        else
            compressed = withCompression;
    }

    public ECPoint2(ECCurve curve, FieldElement3 x, FieldElement3 y, FieldElement3 zs[],
            boolean withCompression)
    {
        super(curve, x, y, zs);
        compressed = withCompression;
    }

    @Override
    public EcPoint3 square()
    {
        // Returns twice this point plus this point, which is three times the point; when y is
        // zero, this point is returned unchanged.
        if(isInfinity() || rawY.isZero())
            return this;
        else
            return twice().twiceAdd(this);
    }

    /**
     * Squaring and then taking the fourth power gives x to the eighth; cube, fourthPower and
     * square are likewise built on multiply.
     */
    public FieldElement3 eighthPower(FieldElement3 x)
    {
        return fourthPower(square(x));
    }

    @Override
    public EcPoint3 negate()
    {
        // Negation keeps X and the Z coordinates and flips only the sign of Y.
        return isInfinity() ? this : new ECPoint2(curve, rawX, rawY.negate(), coords, compressed);
    }

    @Override
    public EcPoint3 twice()
    {
        if(isInfinity())
            return this;
        ECCurve ecCurve = getCurve();
        P521FieldElement y = (P521FieldElement)rawY;
        // A zero y means the tangent is vertical, so the double is the point at infinity.
        if(y.isZero())
            return ecCurve.getInfinity();
        P521FieldElement x = (P521FieldElement)rawX;
        P521FieldElement z = (P521FieldElement)coords[0];
        int t1[] = BigIntMath.create(17);
        int t2[] = BigIntMath.create(17);
        int t3[] = BigIntMath.create(17);
        // Leaves t3 = Y² and t4 = Y⁴.
        P521Field.modSquare(y.limbs, t3);
        int t4[] = BigIntMath.create(17);
        P521Field.modSquare(t3, t4);
        // When Z is one, Z² is Z itself and the squaring is skipped; the same check saves the
        // multiply into Z3 below.
        boolean flag = z.isOne();
        int zSquared[] = z.limbs;
        if(!flag)
        {
            P521Field.modSquare(z.limbs, t2);
            zSquared = t2;
        }
        // Leaves t2 = (X - Z²)(X + Z²); the add and reduceTopWord that follow scale that product
        // into the slope term M.
        P521Field.modSubtract(x.limbs, zSquared, t1);
        P521Field.modAdd(x.limbs, zSquared, t2);
        P521Field.modMultiply(t2, t1, t2);
        BigIntMath.addBothTo(17, t2, t2, t2);
        P521Field.reduceTopWord(t2);
        // t3 becomes 4·X·Y², since a shift by 2 bits multiplies by 4, and t1 becomes 8·Y⁴ through
        // a shift by 3 bits.
        P521Field.modMultiply(t3, x.limbs, t3);
        BigIntMath.shiftUpBits(17, t3, 2, 0);
        P521Field.reduceTopWord(t3);
        BigIntMath.shiftUpBitsTo(17, t4, 3, 0, t1);
        P521Field.reduceTopWord(t1);
        // X3 takes over t4, which is free once t1 holds 8·Y⁴, and is computed as M² - 2·t3.
        P521FieldElement x3 = new P521FieldElement(t4);
        P521Field.modSquare(t2, x3.limbs);
        P521Field.modSubtract(x3.limbs, t3, x3.limbs);
        P521Field.modSubtract(x3.limbs, t3, x3.limbs);
        // Y3 takes over t3's array and overwrites it only after reading it: Y3 = M·(t3 - X3) -
        // 8·Y⁴.
        P521FieldElement y3 = new P521FieldElement(t3);
        P521Field.modSubtract(t3, x3.limbs, y3.limbs);
        P521Field.modMultiply(y3.limbs, t2, y3.limbs);
        P521Field.modSubtract(y3.limbs, t1, y3.limbs);
        // Z3 = 2·Y·Z goes into t2 last, because M in t2 is still needed until Y3 is finished.
        P521FieldElement z3 = new P521FieldElement(t2);
        P521Field.modDouble(y.limbs, z3.limbs);
        if(!flag)
            P521Field.modMultiply(z3.limbs, z.limbs, z3.limbs);
        return new ECPoint2(ecCurve, x3, y3, new FieldElement3[] {
            z3
        }, compressed);
    }

    public FieldElement3 cube(FieldElement3 x)
    {
        return square(x).multiply(x);
    }

    public FieldElement3 fourthPower(FieldElement3 x)
    {
        return square(square(x));
    }

    @Override
    public EcPoint3 normalizeCoords()
    {
        return new ECPoint2(null, getCheckedX(), getCheckedY());
    }

    public FieldElement3 square(FieldElement3 x)
    {
        return x.multiply(x);
    }

    @Override
    public EcPoint3 twiceAdd(EcPoint3 other)
    {
        if(isInfinity())
            return other;
        if(other.isInfinity())
            return this;
        // Identical objects are sent to doubling directly rather than through the
        // equal-coordinates check below.
        if(this == other)
            return twice();
        ECCurve ecCurve = getCurve();
        P521FieldElement x1 = (P521FieldElement)rawX;
        P521FieldElement y1 = (P521FieldElement)rawY;
        P521FieldElement x2 = (P521FieldElement)other.getX();
        P521FieldElement y2 = (P521FieldElement)other.getY();
        P521FieldElement z1 = (P521FieldElement)coords[0];
        P521FieldElement z2 = (P521FieldElement)other.getCoord(0);
        int t1[] = BigIntMath.create(17);
        int t2[] = BigIntMath.create(17);
        int t3[] = BigIntMath.create(17);
        int t4[] = BigIntMath.create(17);
        // Brings the other point to this point's Z: u2 = X2·Z1² and s2 = Y2·Z1³, skipped when Z1
        // is one.
        boolean flag = z1.isOne();
        int u2[] = x2.limbs;
        int s2[] = y2.limbs;
        if(!flag)
        {
            P521Field.modSquare(z1.limbs, t3);
            P521Field.modMultiply(t3, x2.limbs, t2);
            P521Field.modMultiply(t3, z1.limbs, t3);
            P521Field.modMultiply(t3, s2, t3);
            s2 = t3;
            u2 = t2;
        }
        boolean flag1 = z2.isOne();
        int u1[] = x1.limbs;
        int s1[] = y1.limbs;
        // Likewise u1 = X1·Z2² and s1 = Y1·Z2³, so both points share a common denominator before
        // the subtraction.
        if(!flag1)
        {
            P521Field.modSquare(z2.limbs, t4);
            P521Field.modMultiply(t4, x1.limbs, t1);
            P521Field.modMultiply(t4, z2.limbs, t4);
            P521Field.modMultiply(t4, y1.limbs, t4);
            s1 = t4;
            u1 = t1;
        }
        int h[] = BigIntMath.create(17);
        P521Field.modSubtract(u1, u2, h);
        P521Field.modSubtract(s1, s2, t2);
        // Equal scaled x means the points are equal or are negatives of each other: equal y as
        // well calls for doubling, and otherwise the sum is infinity.
        if(BigIntMath.isZero(17, h))
            if(BigIntMath.isZero(17, t2))
                return twice();
            else
                return ecCurve.getInfinity();
        // t3 = h², g = h³, then t3 = h²·u1 and t1 = s1·g; x3, placed in t4, is r² + g - 2·t3,
        // where r = s1 - s2 is held in t2.
        P521Field.modSquare(h, t3);
        int g[] = BigIntMath.create(17);
        P521Field.modMultiply(t3, h, g);
        P521Field.modMultiply(t3, u1, t3);
        P521Field.modMultiply(s1, g, t1);
        P521FieldElement x3 = new P521FieldElement(t4);
        P521Field.modSquare(t2, x3.limbs);
        P521Field.modAdd(x3.limbs, g, x3.limbs);
        P521Field.modSubtract(x3.limbs, t3, x3.limbs);
        P521Field.modSubtract(x3.limbs, t3, x3.limbs);
        // y3 reuses g's array after g's last read in x3; z3 = h·Z1·Z2 reuses h, and each factor is
        // skipped when it is one.
        P521FieldElement y3 = new P521FieldElement(g);
        P521Field.modSubtract(t3, x3.limbs, y3.limbs);
        P521Field.modMultiply(y3.limbs, t2, t2);
        P521Field.modSubtract(t2, t1, y3.limbs);
        P521FieldElement z3 = new P521FieldElement(h);
        if(!flag)
            P521Field.modMultiply(z3.limbs, z1.limbs, z3.limbs);
        if(!flag1)
            P521Field.modMultiply(z3.limbs, z2.limbs, z3.limbs);
        FieldElement3 zs[] = {
            z3
        };
        return new ECPoint2(ecCurve, x3, y3, zs, compressed);
    }

    /**
     * Returns the inverse of a·b, plus c, plus d.
     */
    public FieldElement3 mulInvAdd(FieldElement3 a, FieldElement3 b, FieldElement3 c, FieldElement3 d)
    {
        return a.multiply(b).invert().add(c).add(d);
    }

    @Override
    public EcPoint3 doubleAndAdd(EcPoint3 other)
    {
        // P plus itself is 2P + P, which square computes.
        if(this == other)
            return square();
        if(isInfinity())
            return other;
        if(other.isInfinity())
            return twice();
        // A point with zero y doubles to infinity, so 2P + Q is just Q.
        if(rawY.isZero())
            return other;
        else
            return twice().twiceAdd(other);
    }
}
