package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * An elliptic curve y^2 + xy = x^3 + ax^2 + b over the binary field GF(2^m), whose polynomial
 * is the trinomial x^m + x^k + 1 or the pentanomial x^m + x^k3 + x^k2 + x^k1 + 1. Its points are
 * {@link CurvePoint}s. A Koblitz curve (a = 0 or 1, b = 1) with known order and cofactor gives
 * the parameters of its tau-adic expansions.
 */
public class CurveParams2 extends ECCurve {

    private final int m;
    private final int k1;
    private final int k2;
    private final int k3;
    private final CurvePoint infinity;
    private BigInteger[] si;
    private final Map<EcPoint3, Map<String, PrecomputedInfo>> precomputed =
            new WeakHashMap<EcPoint3, Map<String, PrecomputedInfo>>();

    public CurveParams2(int m, int k, BigInteger a, BigInteger b) {
        this(m, k, 0, 0, a, b, null, null);
    }

    public CurveParams2(int m, int k, BigInteger a, BigInteger b, BigInteger order, BigInteger cofactor) {
        this(m, k, 0, 0, a, b, order, cofactor);
    }

    public CurveParams2(int m, int k1, int k2, int k3, BigInteger a, BigInteger b) {
        this(m, k1, k2, k3, a, b, null, null);
    }

    public CurveParams2(int m, int k1, int k2, int k3, BigInteger a, BigInteger b, BigInteger order,
                        BigInteger cofactor) {
        this(m, k1, k2, k3, (FieldElement3) null, (FieldElement3) null, order, cofactor);
        if (k1 == 0) {
            throw new IllegalArgumentException("k1 must be > 0");
        }
        if (k2 == 0 ? k3 != 0 : (k2 <= k1 || k3 <= k2)) {
            throw new IllegalArgumentException("the exponents must satisfy 0 < k1 < k2 < k3, or k2 = k3 = 0");
        }
        this.a = fromBigInteger(a);
        this.b = fromBigInteger(b);
    }

    private CurveParams2(int m, int k1, int k2, int k3, FieldElement3 a, FieldElement3 b, BigInteger order,
                         BigInteger cofactor) {
        super(FieldElements.fromExponents(k2 == 0 ? new int[] {0, k1, m} : new int[] {0, k1, k2, k3, m}));
        this.m = m;
        this.k1 = k1;
        this.k2 = k2;
        this.k3 = k3;
        this.order = order;
        this.cofactor = cofactor;
        this.infinity = new CurvePoint(this, null, null);
        this.a = a;
        this.b = b;
        this.coordinateSystem = COORD_MODE_6;
    }

    /** Points may be held in affine, homogeneous or lambda-projective coordinates. */
    @Override
    public boolean isAffine(int coordinateSystem) {
        return coordinateSystem == COORD_MODE_0 || coordinateSystem == COORD_MODE_1
                || coordinateSystem == COORD_MODE_6;
    }

    /** The degree m of the field's reduction polynomial. */
    public int getM() {
        return m;
    }

    /** The exponents of the reduction polynomial's middle terms; k2 and k3 are 0 for a trinomial. */
    public int getK1() {
        return k1;
    }

    public int getK2() {
        return k2;
    }

    public int getK3() {
        return k3;
    }

    @Override
    public int getFieldSize() {
        return m;
    }

    @Override
    public FieldElement3 fromBigInteger(BigInteger x) {
        return new CurveBinaryElement(m, k1, k2, k3, x);
    }

    /** The point of affine coordinates (x, y), its y held as lambda = y/x + x, as its coordinates keep it. */
    @Override
    public EcPoint3 createRawPoint(BigInteger x, BigInteger y, boolean withCompression) {
        FieldElement3 X = fromBigInteger(x);
        FieldElement3 Y = fromBigInteger(y);
        if (!X.isZero() && (getCoordinateSystem() == COORD_MODE_5 || getCoordinateSystem() == COORD_MODE_6)) {
            Y = Y.divide(X).add(X);
        }
        return createPointInternal(X, Y, withCompression);
    }

    @Override
    public EcPoint3 createPointInternal(FieldElement3 x, FieldElement3 y, boolean withCompression) {
        return new CurvePoint(this, x, y, withCompression);
    }

    @Override
    public EcPoint3 createRawPointWithZs(FieldElement3 x, FieldElement3 y, FieldElement3[] zs,
                                         boolean withCompression) {
        return new CurvePoint(this, x, y, zs, withCompression);
    }

    @Override
    public EcPoint3 getInfinity() {
        return infinity;
    }

    @Override
    public ECCurve getCoordinateVariant() {
        return new CurveParams2(m, k1, k2, k3, a, b, order, cofactor);
    }

    /** The point of the x coordinate whose y is told by the compressed form's bit yTilde. */
    @Override
    public EcPoint3 decompressPoint(int yTilde, BigInteger x1) {
        FieldElement3 x = fromBigInteger(x1);
        FieldElement3 y = null;
        if (x.isZero()) {
            y = b.sqrt();
        } else {
            FieldElement3 beta = x.square().invert().multiply(b).add(a).add(x);
            FieldElement3 z = solveQuadraticEquation(beta);
            if (z != null) {
                if (z.testBitZero() != (yTilde == 1)) {
                    z = z.addOne();
                }
                if (getCoordinateSystem() == COORD_MODE_5 || getCoordinateSystem() == COORD_MODE_6) {
                    y = z.add(x);
                } else {
                    y = z.multiply(x);
                }
            }
        }
        if (y == null) {
            throw new IllegalArgumentException("Invalid point compression");
        }
        return createPointInternal(x, y, true);
    }

    /**
     * The point with the given affine coordinates, checked to lie on the curve.
     *
     * @throws IllegalArgumentException if it does not
     */
    public EcPoint3 createPoint(BigInteger x, BigInteger y) {
        return createCheckedPoint(x, y, false);
    }

    /** A solution z of z^2 + z = beta, or null when there is none. */
    private FieldElement3 solveQuadraticEquation(FieldElement3 beta) {
        if (beta.isZero()) {
            return beta;
        }
        FieldElement3 zero = fromBigInteger(BigInteger.ZERO);
        Random random = new Random();
        FieldElement3 z;
        FieldElement3 gamma;
        do {
            FieldElement3 t = fromBigInteger(new BigInteger(m, random));
            z = zero;
            FieldElement3 w = beta;
            for (int i = 1; i < m; i++) {
                FieldElement3 w2 = w.square();
                z = z.square().add(w2.multiply(t));
                w = w2.add(beta);
            }
            if (!w.isZero()) {
                return null;
            }
            gamma = z.square().add(z);
        } while (gamma.isZero());
        return z;
    }

    /** Whether the curve is a Koblitz curve of known order and cofactor. */
    public boolean isKoblitz() {
        return order != null && cofactor != null && b.isOne() && (a.isZero() || a.isOne());
    }

    /** Koblitz curves have the Frobenius map as an endomorphism to multiply with. */
    public boolean hasEndomorphism() {
        return isKoblitz();
    }

    /** The sign mu of the Frobenius map's characteristic polynomial: -1 when a is 0, else 1. */
    public byte getMu() {
        return a.isZero() ? (byte) -1 : (byte) 1;
    }

    public byte getTauAdicParameter() {
        return getMu();
    }

    /** The integers s0 and s1 that partial reductions modulo (tau^m - 1)/(tau - 1) use. */
    public synchronized BigInteger[] getSi() {
        if (si == null) {
            si = EcMath.getPointCoordinates(this);
        }
        return si;
    }

    public BigInteger[] getScalarModulus() {
        return getSi();
    }

    /** Keeps what was computed ahead for multiplying the point, under the name. */
    public void setPrecomputed(EcPoint3 point, String name, PrecomputedInfo info) {
        synchronized (precomputed) {
            Map<String, PrecomputedInfo> table = precomputed.get(point);
            if (table == null) {
                table = new HashMap<String, PrecomputedInfo>();
                precomputed.put(point, table);
            }
            table.put(name, info);
        }
    }

    /** What was computed ahead for multiplying the point under the name, or null. */
    public PrecomputedInfo getPrecomputed(EcPoint3 point, String name) {
        synchronized (precomputed) {
            Map<String, PrecomputedInfo> table = precomputed.get(point);
            return table == null ? null : table.get(name);
        }
    }
}
