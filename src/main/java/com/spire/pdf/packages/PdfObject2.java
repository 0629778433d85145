package com.spire.pdf.packages;

/**
 * The public key data of a card-verifiable certificate: an ASN.1 object whose first entry is
 * the identifier of the key's algorithm (its usage), followed by the key's own values.
 */
public abstract class PdfObject2 extends Asn1Base {

    /** The identifier of the key's algorithm. */
    public abstract ObjectIdentifier2 getAlgorithmId();
}
