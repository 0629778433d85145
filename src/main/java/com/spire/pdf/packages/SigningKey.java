package com.spire.pdf.packages;

/**
 * The identity of a certificate an OCSP request asks about and a response answers for
 * (RFC 6960, 4.1.1): the hash algorithm, the hashes of the issuer's name and key, and the
 * certificate's serial number, as its CertID structure holds them.
 */
public class SigningKey {
    private final IssuerName id;

    public SigningKey(IssuerName id) {
        this.id = id;
    }

    /** The CertID structure. */
    public IssuerName toPrimitive() {
        return id;
    }
}
