package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Hashtable;

public abstract class EcPoint3
{
    public static FieldElement3[] EMPTY_COORDS = new FieldElement3[0];

    public ECCurve curve;
    public FieldElement3 rawX;
    public FieldElement3 rawY;
    public FieldElement3[] coords;

    public boolean compressed;

    public Hashtable cache = null;

    public EcPoint3(ECCurve curve, FieldElement3 rawX, FieldElement3 rawY)
    {
        this(curve, rawX, rawY, defaultCoords(curve));
    }

    public EcPoint3(ECCurve curve, FieldElement3 rawX, FieldElement3 rawY,
            FieldElement3[] coords)
    {
        this.curve = curve;
        this.rawX = rawX;
        this.rawY = rawY;
        this.coords = coords;
    }

    public static FieldElement3[] defaultCoords(ECCurve curve)
    {
        int coord = curve == null ? 0 : curve.getCoordinateSystem();
        switch (coord)
        {
        case 0:
        case 5:
        {
            return EMPTY_COORDS;
        }
        default:
            FieldElement3 one = curve.fromBigInteger(BigConstants.ONE);
            switch (coord)
            {
            case 1:
            case 2:
            case 6:
            {
                return new FieldElement3[]{ one };
            }
            case 3:
            {
                return new FieldElement3[]{ one, one, one };
            }
            case 4:
            {
                return new FieldElement3[]{ one, curve.getA() };
            }
            }
            throw new IllegalArgumentException(MessageStringsB.decode(""));
        }
    }

    public int getCoordinateSystem()
    {
        return curve == null ? 0 : curve.getCoordinateSystem();
    }

    public final FieldElement3 getRawX()
    {
        return rawX;
    }

    public final FieldElement3 getRawY()
    {
        return rawY;
    }

    public final FieldElement3[] getCoords()
    {
        return coords;
    }

    public FieldElement3[] getCoordsCopy()
    {
        int length = coords.length;
        if (length == 0)
        {
            return coords;
        }

        FieldElement3[] copy = new FieldElement3[length];
        System.arraycopy(coords, 0, copy, 0, length);
        return copy;
    }

    /** The same point of the same curve, as a separate object with its own coordinate array. */
    public EcPoint3 copy()
    {
        if (curve == null)
        {
            return this;
        }

        return curve.createRawPoint(rawX, rawY, getCoordsCopy(), compressed);
    }

    /**
     * Returns this point rescaled by the inverse of its first projective coordinate, or this
     * point itself when it is at infinity, affine, or already has that coordinate equal to one.
     */
    public EcPoint3 getNormalized()
    {
        if (isInfinity())
        {
            return this;
        }

        switch (getCoordinateSystem())
        {
        case 0:
        case 5:
        {
            return this;
        }
        default:
        {
            FieldElement3 z = getCoord(0);
            if (z.isOne())
            {
                return this;
            }

            return withScale(z.invert());
        }
        }
    }

    /**
     * Normalizes this point and applies normalizeCoords to the result.
     */
    public final EcPoint3 normalizedCopy()
    {
        return getNormalized().normalizeCoords();
    }

    /**
     * Returns the affine x-coordinate after checking that this point is normalized.
     *
     * @return The affine x-coordinate of this point
     * @throws IllegalStateException if the point is not normalized
     */
    public FieldElement3 getAffineX()
    {
        assertNormalized();
        return getX();
    }

    /**
     * Returns the affine y-coordinate after checking that this point is normalized
     *
     * @return The affine y-coordinate of this point
     * @throws IllegalStateException if the point is not normalized
     */
    public FieldElement3 getAffineY()
    {
        assertNormalized();
        return getY();
    }

    /**
     * Returns the x-coordinate.
     *
     * @return the x-coordinate of this point
     */
    public FieldElement3 getX()
    {
        return rawX;
    }

    /**
     * Returns the y-coordinate.
     *
     * @return the y-coordinate of this point
     */
    public FieldElement3 getY()
    {
        return rawY;
    }

    /**
     * Normalizes this point, and then returns the affine x-coordinate.
     *
     * @return The affine x-coordinate of this point
     */
    public FieldElement3 getCheckedX()
    {
        return getNormalized().getX();
    }

    /**
     * Normalizes this point, and then returns the affine y-coordinate.
     *
     * @return The affine y-coordinate of this point
     */
    public FieldElement3 getCheckedY()
    {
        return getNormalized().getY();
    }

    /**
     * Returns the projective coordinate at the given index, or null if the index is out of range.
     */
    public FieldElement3 getCoord(int index)
    {
        return (index < 0 || index >= coords.length) ? null : coords[index];
    }

    public boolean isCompressed()
    {
        return compressed;
    }

    public abstract EcPoint3 normalizeCoords();

    /**
     * Returns a point whose raw coordinates are multiplied by the given factor, or by its
     * square and cube, depending on the curve's coordinate system.
     *
     * @param scale the value to use for the scaling factor.
     * @return a scaled version of this point.
     */
    public EcPoint3 withScale(FieldElement3 scale)
    {
        EcPoint3 p;

        switch (getCoordinateSystem())
        {
        case 1:
        case 6:
        {
            p = createPoint(scale, scale);
            break;
        }
        case 2:
        case 3:
        case 4:
        {
            FieldElement3 scaleSq = scale.square();
            p = createPoint(scaleSq, scaleSq.multiply(scale));
            break;
        }
        default:
        {
            throw new IllegalStateException(MessageStringsB.decode(""));
        }
        }

        return p;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof EcPoint3))
        {
            return false;
        }

        return sameAs((EcPoint3)other);
    }

    public boolean sameAs(EcPoint3 pointB)
    {
        if (pointB == null)
        {
            return false;
        }

        ECCurve curveA = getCurve(), curveB = pointB.getCurve();
        boolean aIsInf = curveA == null, bIsInf = curveB == null;

        boolean selfIsInf = isInfinity(), pIsInf = pointB.isInfinity();

        if (selfIsInf || pIsInf)
        {
            // Equal only when both are the point at infinity on matching or missing curves
            return selfIsInf && pIsInf && (aIsInf || bIsInf || curveA.isEqualCurve(curveB));
        }

        EcPoint3 p1 = this, p2 = pointB;
        if (aIsInf && bIsInf)
        {
            // Neither has a curve
        }
        else if (aIsInf)
        {
            // Only this point lacks a curve
            p2 = pointB.getNormalized();
        }
        else if (bIsInf)
        {
            // Only the other point lacks a curve
            p1 = getNormalized();
        }
        else if (!curveA.isEqualCurve(curveB))
        {
            return false;
        }
        else
        {
            EcPoint3[] points = new EcPoint3[]{ this, curveA.importPoint(pointB) };
            curveA.normalizeAll(points);
            p1 = points[0];
            p2 = points[1];
        }

        return p1.getX().equals(p2.getX()) && p1.getY().equals(p2.getY());
    }

    @Override
    public int hashCode()
    {
        ECCurve c = getCurve();
        int hc = c == null ? 0 : ~c.hashCode();

        if (!isInfinity())
        {
            EcPoint3 p = getNormalized();
            hc ^= p.getX().hashCode() * 17;
            hc ^= p.getY().hashCode() * 257;
        }

        return hc;
    }

    @Override
    public String toString()
    {
        if (isInfinity())
        {
            return Vector2D.decode("");
        }

        StringBuffer sb = new StringBuffer();
        sb.append('(');
        sb.append(getRawX());
        sb.append(',');
        sb.append(getRawY());

        for (int i = 0; i < coords.length; ++i)
        {
            sb.append(',');
            sb.append(coords[i]);
        }

        sb.append(')');
        return sb.toString();
    }

    public byte[] getEncoded()
    {
        return encodePoint(compressed);
    }

    public byte[] encodePoint(boolean compressed)
    {
        byte[] X, Y;

        if (isInfinity())
        {
            X = new byte[1];
        }
        else
        {
            EcPoint3 p = getNormalized();
            X = p.getX().getEncoded();

            if (compressed)
            {
                byte[] PC = new byte[1 + X.length];
                PC[0] = (byte)(p.isYOdd() ? 0x03 : 0x02);
                System.arraycopy(X, 0, PC, 1, X.length);
                X = PC;
            }
            else
            {
                Y = p.getY().getEncoded();

                byte[] PO = new byte[1 + X.length + Y.length];
                PO[0] = 0x04;
                System.arraycopy(X, 0, PO, 1, X.length);
                System.arraycopy(Y, 0, PO, X.length + 1, Y.length);
                X = PO;
            }
        }

        return X;
    }

    /**
     * Returns whether the compressed encoding of this point uses the prefix 0x03.
     */
    public abstract boolean isYOdd();

    /**
     * return true if this point represents the point at infinity.
     *
     * @return true if p is at infinity.
     */
    public boolean isInfinity()
    {
        return rawX == null || rawY == null || (coords.length > 0 && coords[0].isZero());
    }

    public ECCurve getCurve()
    {
        return curve;
    }

    public boolean hasOrderN()
    {
        BigInteger cofactor = curve.getCofactor();
        if (cofactor == null || cofactor.equals(BigConstants.ONE))
        {
            return true;
        }
        return !EcPointMath.multiply(this, cofactor).isInfinity();
    }

    public boolean isNormalized()
    {
        int coord = getCoordinateSystem();
        return coord == 0
            || coord == 5
            || isInfinity()
            || coords[0].isOne();
    }

    public abstract boolean hasValidCoords();

    public boolean isValid()
    {
        // Check for point at infinity
        if (isInfinity() || getCurve() == null)
        {
            return true;
        }

        // Check if coords are valid (on curve etc.)
        if (!hasValidCoords())
        {
            return false;
        }

        // Check the point against the curve's cofactor
        if (!hasOrderN())
        {
            return false;
        }

        return true;
    }

    public void assertNormalized()
    {
        if (!isNormalized())
        {
            throw new IllegalStateException(Vector2D.decode(""));
        }
    }

    /**
     * Returns this point with its raw y-coordinate multiplied by the given factor.
     */
    public EcPoint3 multiplyPoint(FieldElement3 scale)
    {
        return isInfinity() ? this : getCurve().createRawPointWithZs(getRawX(), getRawY().multiply(scale),
            getCoords(), compressed);
    }

    /**
     * Returns this point with its raw x-coordinate multiplied by the given factor.
     */
    public EcPoint3 scaleX(FieldElement3 scale)
    {
        return isInfinity() ? this : getCurve().createRawPointWithZs(getRawX().multiply(scale), getRawY(),
            getCoords(), compressed);
    }

    public EcPoint3 multiply(BigInteger k)
    {
        return getCurve().getMultiplier().multiply(this, k);
    }

    public EcPoint3 createPoint(FieldElement3 y, FieldElement3 x)
    {
        return getCurve().createPointInternal(getRawX().multiply(y), getRawY().multiply(x), compressed );
    }

    public EcPoint3 twice(EcPoint3 p)
    {
        return twice().twiceAdd(p);
    }

    /** This point less p; a curve's points give it by their own arithmetic. */
    public abstract EcPoint3 add(EcPoint3 p);

    /** The sum of this point and p. */
    public abstract EcPoint3 twiceAdd(EcPoint3 p);

    /** Twice this point, plus p. */
    public EcPoint3 doubleAndAdd(EcPoint3 p)
    {
        return twice().twiceAdd(p);
    }

    public EcPoint3 subtract(EcPoint3 p)
    {
        return p.isInfinity() ? this : twiceAdd(p.negate());
    }

    public abstract EcPoint3 negate();

    public abstract EcPoint3 twice();

    public EcPoint3 twiceN(int n)
    {
        if (n < 0)
        {
            throw new IllegalArgumentException(MessageStringsB.decode(""));
        }

        EcPoint3 q = this;

        while (--n >= 0)
        {
            q = q.twice();
        }

        return q;
    }

    public EcPoint3 square()
    {
        return twice(this);
    }
}
