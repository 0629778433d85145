/*
 * Collects shared ObjectIdentifier2 constants. Some are built from literal strings, some from
 * strings decoded by DecodeBuffer or LzwEncoder, and some are derived from another constant
 * through extend. Several names are plain aliases of earlier constants, so both names refer to one
 * instance. As interface fields they are implicitly public, static and final, and are created when
 * the interface is first initialized.
 */
package com.spire.pdf.packages;

public interface PdfStringConstants {
    public static final ObjectIdentifier2 CONSTANT_1 = new ObjectIdentifier2("");
    public static final ObjectIdentifier2 CONSTANT_2 = new ObjectIdentifier2(DecodeBuffer.decode(""));
    public static final ObjectIdentifier2 CONSTANT_3 = new ObjectIdentifier2(LzwEncoder.decodeString(""));
    public static final ObjectIdentifier2 CONSTANT_4 = new ObjectIdentifier2(DecodeBuffer.decode(""));
    public static final ObjectIdentifier2 CONSTANT_5 = new ObjectIdentifier2(LzwEncoder.decodeString(""));
    public static final ObjectIdentifier2 CONSTANT_6 = new ObjectIdentifier2(DecodeBuffer.decode(""));
    public static final ObjectIdentifier2 CONSTANT_7 = new ObjectIdentifier2(LzwEncoder.decodeString(""));
    public static final ObjectIdentifier2 CONSTANT_8 = new ObjectIdentifier2(DecodeBuffer.decode(""));
    public static final ObjectIdentifier2 CONSTANT_9 = new ObjectIdentifier2("");
    public static final ObjectIdentifier2 CONSTANT_10 = new ObjectIdentifier2("");
    public static final ObjectIdentifier2 CONSTANT_11 = new ObjectIdentifier2(LzwEncoder.decodeString(""));
    public static final ObjectIdentifier2 CONSTANT_12 = new ObjectIdentifier2(DecodeBuffer.decode(""));
    public static final ObjectIdentifier2 CONSTANT_13 = new ObjectIdentifier2(LzwEncoder.decodeString(""));
    /**
     * A derived constant must follow its base in the source, since interface fields initialize in
     * textual order and a base declared later cannot be referenced here.
     */
    public static final ObjectIdentifier2 CONSTANT_14 = CONSTANT_13.extend("");
    public static final ObjectIdentifier2 CONSTANT_15 = new ObjectIdentifier2(DecodeBuffer.decode(""));
    public static final ObjectIdentifier2 CONSTANT_16 = CONSTANT_13.extend(LzwEncoder.decodeString(""));
    public static final ObjectIdentifier2 CONSTANT_17 = CONSTANT_16.extend("");
    public static final ObjectIdentifier2 CONSTANT_18 = CONSTANT_16.extend("");
    /**
     * These aliases hold the same objects as CONSTANT_18 and CONSTANT_17, so reference comparison
     * treats each pair as equal.
     */
    public static final ObjectIdentifier2 CONSTANT_19 = CONSTANT_18;
    public static final ObjectIdentifier2 CONSTANT_20 = CONSTANT_17;
    /**
     * The arcs the X.509 attribute identifiers (KeyConstants) branch from: id-pe (CONSTANT_14,
     * the private certificate extensions), id-ce (CONSTANT_15, the certificate extensions) and
     * id-pkix (CONSTANT_13).
     */
    public static final ObjectIdentifier2 SOURCE_A = CONSTANT_14;
    public static final ObjectIdentifier2 SOURCE_B = CONSTANT_15;
    public static final ObjectIdentifier2 SOURCE_C = CONSTANT_13;
    /** The X.500 RSA algorithm id-ea-rsa (2.5.8.1.1), named RSA among the key algorithms. */
    public static final ObjectIdentifier2 PDF_RSA_KEY = new ObjectIdentifier2("");
    /**
     * Alias of PDF_RSA_KEY; both names yield one instance.
     */
    public static final ObjectIdentifier2 rsaKeyOid = PDF_RSA_KEY;
    /** SHA-1 under the OIW arc (1.3.14.3.2.26), the digest a signature's DigestInfo names. */
    public static final ObjectIdentifier2 SIGNATURE_ALGORITHM = new ObjectIdentifier2("");
}
