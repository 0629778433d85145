package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.Date;

/**
 * An attribute certificate as certificate path building and selection see it: its serial
 * number, its issuer, its holder, its validity and its extensions.
 */
public interface CertPathCandidate {
    BigInteger getSerialNumber();

    CertificateMatcher2 getIssuer();

    /**
     * The holder of the certificate.
     */
    X500CertificateSelector getSubject();

    void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException;

    /**
     * The DER encoding of the extension with the OID, or null where the certificate has none.
     */
    byte[] getExtensionValue(String oid);

    /** The certificate's attributes of the type with the OID, or null where it has none. */
    ResourceEntry[] findEntries(String oid);

    /** The certificate described for a message. */
    String describe();
}
