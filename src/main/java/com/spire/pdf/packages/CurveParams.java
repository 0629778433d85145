package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The domain parameters of an elliptic curve: the curve, its base point, the
 * order of that point, the cofactor and the seed the curve was made from.
 */
public class CurveParams {

    private final CurveParams2 curve;
    private final CurvePoint2 basePoint;
    private final BigInteger order;
    private final BigInteger cofactor;
    private final byte[] seed;

    public CurveParams(CurveParams2 curve, CurvePoint2 basePoint, BigInteger order) {
        this(curve, basePoint, order, BigInteger.ONE, null);
    }

    public CurveParams(CurveParams2 curve, CurvePoint2 basePoint, BigInteger order, BigInteger cofactor,
            byte[] seed) {
        this.curve = curve;
        this.basePoint = basePoint;
        this.order = order;
        this.cofactor = cofactor;
        this.seed = seed;
    }

    public CurveParams2 getCurve() {
        return this.curve;
    }

    public CurvePoint2 getBasePoint() {
        return this.basePoint;
    }

    public CurvePoint2 getG() {
        return this.basePoint;
    }

    public CurvePoint2 getGenerator() {
        return this.basePoint;
    }

    public CurvePoint2 getSecondSeed() {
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
        return this.seed == null ? null : this.seed.clone();
    }
}
