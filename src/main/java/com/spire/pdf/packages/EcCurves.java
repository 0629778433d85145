/*
 * Converts elliptic-curve data between the java.security.spec classes and the library's own types,
 * and adds alias methods that forward to one conversion each. Curves go from java to the library
 * through toEcCurve, which picks the library type from the java field's class. Points and domain
 * parameters are built on top of that curve conversion. No state is kept; each call builds new
 * objects from its arguments.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/**
 * Converts elliptic curves, points and domain parameters between the java.security.spec forms
 * (EllipticCurve, ECPoint, ECParameterSpec) and the library's own (ECCurve, EcPoint3,
 * DomainParameterSpec). A java curve over a binary field of polynomial basis becomes the library's
 * binary curve (CurveParams2).
 */
public final class EcCurves {

    private EcCurves() {
    }

    /** The java form of a library curve, with the seed it was made from. */
    public static EllipticCurve toEllipticCurve(ECCurve curve, byte[] seed) {
        // Only a field of dimension 1 (a prime field) passes, because the characteristic of such a
        // field is its prime p, which is what ECFieldFp needs; any other dimension throws before a
        // java field is built.
        FieldType field = curve.getField();
        if (field.getDimension() != 1) {
            throw new IllegalArgumentException("only curves over prime fields convert: dimension " + field.getDimension());
        }
        ECField javaField = new ECFieldFp(field.getCharacteristic());
        // The library's coefficients a and b become BigIntegers, and the seed is passed to the
        // java curve as given.
        return new EllipticCurve(javaField, curve.getA().toBigInteger(), curve.getB().toBigInteger(), seed);
    }

    /**
     * Alias of toEllipticCurve.
     */
    public static EllipticCurve toJavaCurve(ECCurve curve, byte[] seed) {
        return toEllipticCurve(curve, seed);
    }

    public static EllipticCurve createCurve(ECCurve curve, byte[] seed) {
        return toEllipticCurve(curve, seed);
    }

    /** The library form of a java curve. */
    public static ECCurve toEcCurve(EllipticCurve curve) {
        ECField field = curve.getField();
        // A java binary field gives its reduction polynomial's middle exponents in descending
        // order.
        if (field instanceof ECFieldF2m) {
            ECFieldF2m binary = (ECFieldF2m) field;
            int[] ks = binary.getMidTermsOfReductionPolynomial();
            // For a trinomial such as x^233+x^74+1, ks is {74} and goes in as one term. For a
            // pentanomial such as x^163+x^7+x^6+x^3+1, ks is {7,6,3} and is passed reversed, as 3,
            // 6, 7.
            return ks.length == 1 ? new CurveParams2(binary.getM(), ks[0], curve.getA(), curve.getB())
                    : new CurveParams2(binary.getM(), ks[2], ks[1], ks[0], curve.getA(), curve.getB());
        }
        if (!(field instanceof ECFieldFp)) {
            throw new IllegalArgumentException("only curves over prime fields convert: " + field.getClass().getName());
        }
        // A java prime field gives its prime p, which becomes the library curve together with a
        // and b.
        return new BinaryCurve(((ECFieldFp) field).getP(), curve.getA(), curve.getB());
    }

    /**
     * Alias of toEcCurve, as are the five methods after it.
     */
    public static ECCurve fromJavaCurve(EllipticCurve curve) {
        return toEcCurve(curve);
    }

    public static ECCurve fromEllipticCurve(EllipticCurve curve) {
        return toEcCurve(curve);
    }

    public static ECCurve toCurve(EllipticCurve curve) {
        return toEcCurve(curve);
    }

    public static ECCurve wrapCurve(EllipticCurve curve) {
        return toEcCurve(curve);
    }

    public static ECCurve convertCurve(EllipticCurve curve) {
        return toEcCurve(curve);
    }

    public static ECCurve toDomainCurve(EllipticCurve curve) {
        return toEcCurve(curve);
    }

    /** A java point as a point of the library curve. */
    public static EcPoint3 convertPoint(ECCurve curve, ECPoint point, boolean withCompression) {
        // A java ECPoint holds affine coordinates, so x and y go straight to the curve with the
        // requested compression flag.
        return curve.createCheckedPoint(point.getAffineX(), point.getAffineY(), withCompression);
    }

    /**
     * Alias of convertPoint, as are the four methods after it.
     */
    public static EcPoint3 convertPointOnCurve(ECCurve curve, ECPoint point, boolean withCompression) {
        return convertPoint(curve, point, withCompression);
    }

    public static EcPoint3 convertGenerator(ECCurve curve, ECPoint point, boolean withCompression) {
        return convertPoint(curve, point, withCompression);
    }

    public static EcPoint3 toPoint(ECCurve curve, ECPoint point, boolean withCompression) {
        return convertPoint(curve, point, withCompression);
    }

    public static EcPoint3 mapPoint(ECCurve curve, ECPoint point, boolean withCompression) {
        return convertPoint(curve, point, withCompression);
    }

    public static EcPoint3 encodePoint(ECCurve curve, ECPoint point, boolean withCompression) {
        return convertPoint(curve, point, withCompression);
    }

    /** A java point as a point of the curve of the java parameters. */
    public static EcPoint3 convertPoint(ECParameterSpec spec, ECPoint point, boolean withCompression) {
        // The curve is rebuilt from the java curve on every call.
        return convertPoint(toEcCurve(spec.getCurve()), point, withCompression);
    }

    /**
     * Alias of the parameter-spec convertPoint, as are the two methods after it.
     */
    public static EcPoint3 decodePoint(ECParameterSpec spec, ECPoint point, boolean withCompression) {
        return convertPoint(spec, point, withCompression);
    }

    public static EcPoint3 createPoint(ECParameterSpec spec, ECPoint point, boolean withCompression) {
        return convertPoint(spec, point, withCompression);
    }

    public static EcPoint3 encodePoint(ECParameterSpec spec, ECPoint point, boolean withCompression) {
        return convertPoint(spec, point, withCompression);
    }

    /** The library's domain parameters for java parameters. */
    public static DomainParameterSpec toDomainParams(ECParameterSpec spec, boolean withCompression) {
        // The curve is converted once and the generator is built on that same curve object, so the
        // domain parameters and their base point refer to one curve.
        ECCurve curve = toEcCurve(spec.getCurve());
        // The int cofactor of the java spec is widened to a BigInteger, and the java curve's seed
        // is carried over.
        return new DomainParameterSpec(curve, convertPoint(curve, spec.getGenerator(), withCompression),
                spec.getOrder(), BigInteger.valueOf(spec.getCofactor()), spec.getCurve().getSeed());
    }

    public static DomainParameterSpec toDomainSpec(ECParameterSpec spec, boolean withCompression) {
        return toDomainParams(spec, withCompression);
    }

    public static DomainParameterSpec fromParameterSpec(ECParameterSpec spec, boolean withCompression) {
        return toDomainParams(spec, withCompression);
    }

    public static DomainParameterSpec toDomainParameters(ECParameterSpec spec, boolean withCompression) {
        return toDomainParams(spec, withCompression);
    }

    /** Java parameters on the given java curve for the library's domain parameters. */
    public static ECParameterSpec toParameterSpec(EllipticCurve curve, DomainParameterSpec spec) {
        // The base point is normalized first because getAffineX and getAffineY throw
        // IllegalStateException on a point that is not normalized.
        EcPoint3 g = spec.getBasePoint().getNormalized();
        // The java curve is taken from the caller rather than derived from the spec, and the
        // library cofactor is turned into an int.
        return new ECParameterSpec(curve, new ECPoint(g.getAffineX().toBigInteger(), g.getAffineY().toBigInteger()),
                spec.getOrder(), spec.getCofactor().intValue());
    }

    /**
     * Alias of toParameterSpec, as is the method after it.
     */
    public static ECParameterSpec createEcParameterSpec(EllipticCurve curve, DomainParameterSpec spec) {
        return toParameterSpec(curve, spec);
    }

    public static ECParameterSpec createSpec(EllipticCurve curve, DomainParameterSpec spec) {
        return toParameterSpec(curve, spec);
    }
}
