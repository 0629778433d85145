package com.spire.pdf.packages;

/**
 * The object identifiers of the fifteen NIST curves (FIPS 186), in the order the NIST names
 * list registers them: the binary curves B-571 to B-163, the Koblitz curves K-571 to K-163 and
 * the prime curves P-521 to P-192. All but P-256 and P-192, which keep their X9.62 identifiers,
 * lie under the SEC 2 arc 1.3.132.0.
 */
public final class CurveOids {

    private CurveOids() {
    }

    /** B-571, sect571r1. */
    public static final ObjectIdentifier2 CURVE_1 = new ObjectIdentifier2("1.3.132.0.39");
    /** B-409, sect409r1. */
    public static final ObjectIdentifier2 CURVE_2 = new ObjectIdentifier2("1.3.132.0.37");
    /** B-283, sect283r1. */
    public static final ObjectIdentifier2 CURVE_3 = new ObjectIdentifier2("1.3.132.0.17");
    /** B-233, sect233r1. */
    public static final ObjectIdentifier2 CURVE_4 = new ObjectIdentifier2("1.3.132.0.27");
    /** B-163, sect163r2. */
    public static final ObjectIdentifier2 CURVE_5 = new ObjectIdentifier2("1.3.132.0.15");
    /** K-571, sect571k1. */
    public static final ObjectIdentifier2 CURVE_6 = new ObjectIdentifier2("1.3.132.0.38");
    /** K-409, sect409k1. */
    public static final ObjectIdentifier2 CURVE_7 = new ObjectIdentifier2("1.3.132.0.36");
    /** K-283, sect283k1. */
    public static final ObjectIdentifier2 CURVE_8 = new ObjectIdentifier2("1.3.132.0.16");
    /** K-233, sect233k1. */
    public static final ObjectIdentifier2 CURVE_9 = new ObjectIdentifier2("1.3.132.0.26");
    /** K-163, sect163k1. */
    public static final ObjectIdentifier2 CURVE_10 = new ObjectIdentifier2("1.3.132.0.1");
    /** P-521, secp521r1. */
    public static final ObjectIdentifier2 CURVE_11 = new ObjectIdentifier2("1.3.132.0.35");
    /** P-384, secp384r1. */
    public static final ObjectIdentifier2 CURVE_12 = new ObjectIdentifier2("1.3.132.0.34");
    /** P-256, secp256r1 (X9.62 prime256v1). */
    public static final ObjectIdentifier2 CURVE_13 = new ObjectIdentifier2("1.2.840.10045.3.1.7");
    /** P-224, secp224r1. */
    public static final ObjectIdentifier2 CURVE_14 = new ObjectIdentifier2("1.3.132.0.33");
    /** P-192, secp192r1 (X9.62 prime192v1). */
    public static final ObjectIdentifier2 CURVE_15 = new ObjectIdentifier2("1.2.840.10045.3.1.1");
}
