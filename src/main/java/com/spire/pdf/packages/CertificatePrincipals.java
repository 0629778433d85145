package com.spire.pdf.packages;

/**
 * The names a certificate holder is matched by: the issuer and the subject of a certificate,
 * read from its to-be-signed part (version, serial number, signature algorithm, issuer,
 * validity, subject; the version is an explicitly tagged element that may be left out).
 */
public final class CertificatePrincipals {

    private CertificatePrincipals() {
    }

    /** The certificate's issuer name. */
    public static Asn1Holder2 getHolder(X509Entry cert) {
        return nameAt(cert, 2);
    }

    /** The certificate's subject name. */
    public static Asn1Holder2 getAlternateHolder(X509Entry cert) {
        return nameAt(cert, 4);
    }

    private static Asn1Holder2 nameAt(X509Entry cert, int index) {
        SequenceReader tbs = SequenceReader.fromBytes(cert.getTbsEncoded());
        if (tbs.getElementAt(0) instanceof TaggedObject) {
            index++;
        }
        return Asn1Holder2.getInstance(tbs.getElementAt(index));
    }
}
