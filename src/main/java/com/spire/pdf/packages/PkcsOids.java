package com.spire.pdf.packages;

/**
 * Object identifiers of the PKCS standards that time-stamp and signature checking reads: the
 * time-stamp token attribute, and the digests it knows the lengths and names of.
 */
public interface PkcsOids {

    /**
     * id-aa-signatureTimeStampToken (RFC 3161, appendix A): the unsigned attribute of a signer
     * that carries time-stamp tokens over its signature value.
     */
    ObjectIdentifier2 CERT_ATTRIBUTE = new ObjectIdentifier2("1.2.840.113549.1.9.16.2.14");

    /** md5 (RFC 1321, PKCS #1 digest algorithms): a 16-byte digest. */
    ObjectIdentifier2 RESERVED_16 = new ObjectIdentifier2("1.2.840.113549.2.5");

    /** sha224WithRSAEncryption (RFC 4055). */
    ObjectIdentifier2 NULL_ALT = new ObjectIdentifier2("1.2.840.113549.1.1.14");
}
