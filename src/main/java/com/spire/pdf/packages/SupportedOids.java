package com.spire.pdf.packages;

/**
 * The identifiers (RFC 5280, section 4.2.1) of the certificate extensions that the
 * certificate code handles itself, so that a critical one among them is no reason to
 * refuse a certificate.
 */
public final class SupportedOids {
    /** Key usage. */
    public static final String SUPPORTED_OID_1 = Extension.KEY_USAGE.getId();
    /** Certificate policies. */
    public static final String SUPPORTED_OID_2 = Extension.CERTIFICATE_POLICIES.getId();
    /** Policy mappings. */
    public static final String SUPPORTED_OID_3 = "2.5.29.33";
    /** Inhibit any-policy. */
    public static final String SUPPORTED_OID_4 = "2.5.29.54";
    /** CRL distribution points. */
    public static final String SUPPORTED_OID_5 = "2.5.29.31";
    /** Issuing distribution point. */
    public static final String SUPPORTED_OID_6 = Extension.issuingDistributionPoint.getId();
    /** Delta CRL indicator. */
    public static final String SUPPORTED_OID_7 = "2.5.29.27";
    /** Policy constraints. */
    public static final String SUPPORTED_OID_8 = Extension.POLICY_CONSTRAINTS.getId();
    /** Basic constraints. */
    public static final String SUPPORTED_OID_9 = Extension.BASIC_CONSTRAINTS.getId();
    /** Subject alternative name. */
    public static final String SUPPORTED_OID_10 = Extension.SUBJECT_ALTERNATIVE_NAME.getId();
    /** Name constraints: checked along the certification path, not on the certificate alone. */
    public static final String SKIPPED_OID = "2.5.29.30";

    private SupportedOids() {
    }
}
