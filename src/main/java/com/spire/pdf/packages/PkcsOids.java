package com.spire.pdf.packages;

/**
 * Object identifiers of the PKCS #9 / S/MIME attributes that signature checking reads.
 */
public interface PkcsOids {

    /**
     * id-aa-signatureTimeStampToken (RFC 3161, appendix A): the unsigned attribute of a signer
     * that carries time-stamp tokens over its signature value.
     */
    ObjectIdentifier2 CERT_ATTRIBUTE = new ObjectIdentifier2("1.2.840.113549.1.9.16.2.14");
}
