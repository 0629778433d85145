package com.spire.pdf.packages;

/**
 * The identity of a certificate an OCSP request asks about and a response answers for
 * (RFC 6960, 4.1.1): the hash algorithm, the hashes of the issuer's name and key, and the
 * certificate's serial number, as its CertID structure holds them.
 */
public class SigningKey {
    /** SHA-1 with NULL parameters, the hash a certificate identity is asked for with (RFC 6960, 4.3). */
    public static final NameValuePair2 ALGORITHM_ID = new NameValuePair2(new ObjectIdentifier2("1.3.14.3.2.26"), Asn1Null.INSTANCE);

    private final SingleCertificateId id;

    public SigningKey(SingleCertificateId id) {
        this.id = id;
    }

    /** The CertID structure. */
    public SingleCertificateId toPrimitive() {
        return id;
    }
}
