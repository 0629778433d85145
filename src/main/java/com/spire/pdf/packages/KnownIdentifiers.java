/*
 * Gives each SEC 2 named curve one ObjectIdentifier2 instance, built once when the class is
 * initialised and read as a static constant. The numeric suffix of each constant follows the
 * listing order, not the identifier's last arc: ID_1 to ID_15 are the prime curves and ID_16 to
 * ID_33 the binary ones. For example, sect163k1 ends in arc 1 yet is ID_20, and secp160k1 (arc 9)
 * comes before secp160r1 (arc 8). A lookup by arc therefore has to compare the identifiers
 * themselves and cannot derive the field from the number.
 */
package com.spire.pdf.packages;

/**
 * The object identifiers of the SEC 2 named curves, in the order {@link AlgorithmRegistry}
 * registers their domain parameters: the prime curves secp112r1 to secp521r1, then the binary
 * curves sect113r1 to sect571r1 (arc 1.3.132.0; secp192r1 and secp256r1 carry their X9.62
 * identifiers).
 */
public final class KnownIdentifiers {
    /** secp112r1 */
    public static final ObjectIdentifier2 ID_1 = new ObjectIdentifier2("1.3.132.0.6");
    /** secp112r2 */
    public static final ObjectIdentifier2 ID_2 = new ObjectIdentifier2("1.3.132.0.7");
    /** secp128r1 */
    public static final ObjectIdentifier2 ID_3 = new ObjectIdentifier2("1.3.132.0.28");
    /** secp128r2 */
    public static final ObjectIdentifier2 ID_4 = new ObjectIdentifier2("1.3.132.0.29");
    /** secp160k1 */
    public static final ObjectIdentifier2 ID_5 = new ObjectIdentifier2("1.3.132.0.9");
    /** secp160r1 */
    public static final ObjectIdentifier2 ID_6 = new ObjectIdentifier2("1.3.132.0.8");
    /** secp160r2 */
    public static final ObjectIdentifier2 ID_7 = new ObjectIdentifier2("1.3.132.0.30");
    /** secp192k1 */
    public static final ObjectIdentifier2 ID_8 = new ObjectIdentifier2("1.3.132.0.31");
    /** secp192r1 */
    public static final ObjectIdentifier2 ID_9 = new ObjectIdentifier2("1.2.840.10045.3.1.1");
    /** secp224k1 */
    public static final ObjectIdentifier2 ID_10 = new ObjectIdentifier2("1.3.132.0.32");
    /** secp224r1 */
    public static final ObjectIdentifier2 ID_11 = new ObjectIdentifier2("1.3.132.0.33");
    /** secp256k1 */
    public static final ObjectIdentifier2 ID_12 = new ObjectIdentifier2("1.3.132.0.10");
    /** secp256r1 */
    public static final ObjectIdentifier2 ID_13 = new ObjectIdentifier2("1.2.840.10045.3.1.7");
    /** secp384r1 */
    public static final ObjectIdentifier2 ID_14 = new ObjectIdentifier2("1.3.132.0.34");
    /** secp521r1 */
    public static final ObjectIdentifier2 ID_15 = new ObjectIdentifier2("1.3.132.0.35");
    /** sect113r1 */
    public static final ObjectIdentifier2 ID_16 = new ObjectIdentifier2("1.3.132.0.4");
    /** sect113r2 */
    public static final ObjectIdentifier2 ID_17 = new ObjectIdentifier2("1.3.132.0.5");
    /** sect131r1 */
    public static final ObjectIdentifier2 ID_18 = new ObjectIdentifier2("1.3.132.0.22");
    /** sect131r2 */
    public static final ObjectIdentifier2 ID_19 = new ObjectIdentifier2("1.3.132.0.23");
    /** sect163k1 */
    public static final ObjectIdentifier2 ID_20 = new ObjectIdentifier2("1.3.132.0.1");
    /** sect163r1 */
    public static final ObjectIdentifier2 ID_21 = new ObjectIdentifier2("1.3.132.0.2");
    /** sect163r2 */
    public static final ObjectIdentifier2 ID_22 = new ObjectIdentifier2("1.3.132.0.15");
    /** sect193r1 */
    public static final ObjectIdentifier2 ID_23 = new ObjectIdentifier2("1.3.132.0.24");
    /** sect193r2 */
    public static final ObjectIdentifier2 ID_24 = new ObjectIdentifier2("1.3.132.0.25");
    /** sect233k1 */
    public static final ObjectIdentifier2 ID_25 = new ObjectIdentifier2("1.3.132.0.26");
    /** sect233r1 */
    public static final ObjectIdentifier2 ID_26 = new ObjectIdentifier2("1.3.132.0.27");
    /** sect239k1 */
    public static final ObjectIdentifier2 ID_27 = new ObjectIdentifier2("1.3.132.0.3");
    /** sect283k1 */
    public static final ObjectIdentifier2 ID_28 = new ObjectIdentifier2("1.3.132.0.16");
    /** sect283r1 */
    public static final ObjectIdentifier2 ID_29 = new ObjectIdentifier2("1.3.132.0.17");
    /** sect409k1 */
    public static final ObjectIdentifier2 ID_30 = new ObjectIdentifier2("1.3.132.0.36");
    /** sect409r1 */
    public static final ObjectIdentifier2 ID_31 = new ObjectIdentifier2("1.3.132.0.37");
    /** sect571k1 */
    public static final ObjectIdentifier2 ID_32 = new ObjectIdentifier2("1.3.132.0.38");
    /** sect571r1 */
    public static final ObjectIdentifier2 ID_33 = new ObjectIdentifier2("1.3.132.0.39");

    /**
     * Private and empty, so no instance of this final class can be made and it cannot be extended;
     * the class only holds its constants. Each field is static final and initialised in
     * declaration order, so all 33 identifiers are built together the first time any of them is
     * read. Reordering the declarations changes only that build order, not the value of any
     * constant.
     */
    private KnownIdentifiers() {
    }
}
