package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The domain parameters of an elliptic-curve key: the curve, its base point G,
 * the order n of G, the cofactor h and the seed the curve was made from.
 */
public class CurveDomain {

    private final ECCurve curve;
    private final EcPoint3 basePoint;
    private final BigInteger order;
    private final BigInteger cofactor;
    private final byte[] seed;

    public CurveDomain(ECCurve curve, EcPoint3 basePoint, BigInteger order) {
        this(curve, basePoint, order, BigInteger.ONE, null);
    }

    public CurveDomain(ECCurve curve, EcPoint3 basePoint, BigInteger order, BigInteger cofactor) {
        this(curve, basePoint, order, cofactor, null);
    }

    public CurveDomain(ECCurve curve, EcPoint3 basePoint, BigInteger order, BigInteger cofactor, byte[] seed) {
        this.curve = curve;
        this.basePoint = basePoint;
        this.order = order;
        this.cofactor = cofactor;
        this.seed = seed == null ? null : seed.clone();
    }

    public ECCurve getCurve() {
        return this.curve;
    }

    public EcPoint3 getBasePoint() {
        return this.basePoint;
    }

    public EcPoint3 getGenerator() {
        return this.basePoint;
    }

    public BigInteger getOrder() {
        return this.order;
    }

    public BigInteger getCofactor() {
        return this.cofactor;
    }

    public byte[] getSeed() {
        return this.seed == null ? null : this.seed.clone();
    }
}
