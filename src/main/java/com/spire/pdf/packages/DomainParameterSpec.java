/*
 * Elliptic-curve domain parameters: a curve, a base point, its order, a cofactor and an optional
 * seed. The shorter constructors default the cofactor to 1 and the seed to null. The base point is
 * stored normalized, and equality and hashCode use only the curve and the base point.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

public class DomainParameterSpec
    implements AlgorithmParameterSpec
{
    private ECCurve  curve;
    private EcPoint3  basePoint;
    private BigInteger order;
    private BigInteger cofactor;
    private byte[]     seed;

    public DomainParameterSpec(
        ECCurve         curve,
        EcPoint3         basePoint,
        BigInteger      order)
    {
        this.curve = curve;
        // Stores the normalized form of the point, so later comparisons work on normalized points.
        // A null point throws NullPointerException here.
        this.basePoint = basePoint.getNormalized();
        this.order = order;
        // Cofactor defaults to 1 when it is not given.
        this.cofactor = BigInteger.valueOf(1);
        this.seed = null;
    }

    public DomainParameterSpec(
        ECCurve         curve,
        EcPoint3         basePoint,
        BigInteger      order,
        BigInteger      cofactor)
    {
        this.curve = curve;
        this.basePoint = basePoint.getNormalized();
        this.order = order;
        this.cofactor = cofactor;
        this.seed = null;
    }

    public DomainParameterSpec(
        ECCurve         curve,
        EcPoint3         basePoint,
        BigInteger      order,
        BigInteger      cofactor,
        byte[]          seed)
    {
        this.curve = curve;
        this.basePoint = basePoint.getNormalized();
        this.order = order;
        this.cofactor = cofactor;
        // The seed array reference is kept as given, so later changes by the caller show through
        // getSeed.
        this.seed = seed;
    }

    /**
     * return the curve for the domain parameters.
     */
    public ECCurve getCurve()
    {
        return curve;
    }

    /**
     * return the order of the base point of the curve.
     */
    public BigInteger getOrder()
    {
        return order;
    }
    
    public BigInteger getCofactor()
    {
        return cofactor;
    }

    /**
     * return true if obj is another instance of a DomainParameterSpec that
     * is for the same domain as this one.
     *
     * @param obj object to compare.
     * @return boolean result
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof DomainParameterSpec)
        {
            DomainParameterSpec      other = (DomainParameterSpec)obj;

            // Order, cofactor and seed are not compared, so two specs that differ only in those
            // fields are equal.
            return this.getCurve().isEqualCurve(other.getCurve()) && this.getBasePoint().sameAs(other.getBasePoint());
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // XOR of the same two parts that equals compares, so equal specs hash alike.
        return this.getCurve().hashCode() ^ this.getBasePoint().hashCode();
    }

    public byte[] getSeed()
    {
        // Null for specs built with either of the first two constructors.
        return seed;
    }

    public EcPoint3 getBasePoint()
    {
        return basePoint;
    }
}
