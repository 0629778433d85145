package com.spire.pdf.packages;

/**
 * An element a sequence of distribution points can be made of: any ASN.1 value that encodes
 * itself as one element of the sequence.
 */
public interface AttributeItem extends Asn1Encodable {
}
