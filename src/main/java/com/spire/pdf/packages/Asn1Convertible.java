package com.spire.pdf.packages;

/**
 * An ASN.1 structure kept as its own class (a CHOICE, a tagged or wrapped value, a named
 * sequence) that converts to its primitive form when it is encoded.
 */
public interface Asn1Convertible extends Asn1Encodable {
}
