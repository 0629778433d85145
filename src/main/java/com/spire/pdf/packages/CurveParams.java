/*
 * Holds an elliptic curve's domain parameters in fields set once by the five-argument constructor.
 * The shorter constructors delegate to it, defaulting the cofactor to one and the seed to null.
 * Several getters are aliases that return the same base point, order or cofactor.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The domain parameters of an elliptic curve: the curve, its base point, the
 * order of that point, the cofactor and the seed the curve was made from.
 */
public class CurveParams {

    private final ECCurve curve;
    private final EcPoint3 basePoint;
    private final BigInteger order;
    private final BigInteger cofactor;
    private final byte[] seed;

    public CurveParams(ECCurve curve, EcPoint3 basePoint, BigInteger order) {
        // With no cofactor given, one is assumed and no seed is kept.
        this(curve, basePoint, order, BigInteger.ONE, null);
    }

    public CurveParams(ECCurve curve, EcPoint3 basePoint, BigInteger order, BigInteger cofactor) {
        this(curve, basePoint, order, cofactor, null);
    }

    /**
     * Keeps the caller's seed array itself, so the caller's later writes to it show in the copies
     * getSeed returns.
     */
    public CurveParams(ECCurve curve, EcPoint3 basePoint, BigInteger order, BigInteger cofactor,
            byte[] seed) {
        this.curve = curve;
        this.basePoint = basePoint;
        this.order = order;
        this.cofactor = cofactor;
        this.seed = seed;
    }

    public ECCurve getCurve() {
        return this.curve;
    }

    public EcPoint3 getBasePoint() {
        return this.basePoint;
    }

    public EcPoint3 getG() {
        return this.basePoint;
    }

    public EcPoint3 getGenerator() {
        return this.basePoint;
    }

    /**
     * Returns the base point, like getG and getGenerator.
     */
    public EcPoint3 getSecondSeed() {
        return this.basePoint;
    }

    public BigInteger getOrder() {
        return this.order;
    }

    public BigInteger getN() {
        return this.order;
    }

    public BigInteger getCofactor() {
        return this.cofactor;
    }

    public BigInteger getH() {
        return this.cofactor;
    }

    public byte[] getSeed() {
        // Hands out a copy so callers cannot change the stored seed; a null seed stays null.
        return this.seed == null ? null : this.seed.clone();
    }
}
