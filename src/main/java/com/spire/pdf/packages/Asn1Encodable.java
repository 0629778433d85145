package com.spire.pdf.packages;

/**
 * An object that has an ASN.1 primitive form. Implementations give that form under one of the
 * names below; each name hands on to the next, round to the first, so that a call under any name
 * reaches the one that the implementation gives. An implementation gives at least one.
 */
public interface Asn1Encodable {
    default AsnObject toPrimitive() {
        return toAsn1Object();
    }

    default AsnObject toAsn1Object() {
        return toASN1Primitive();
    }

    default AsnObject toASN1Primitive() {
        return toAsnObject();
    }

    default AsnObject toAsnObject() {
        return toAsn1Primitive();
    }

    default AsnObject toAsn1Primitive() {
        return toASN1Object();
    }

    default AsnObject toASN1Object() {
        return toObject();
    }

    default AsnObject toObject() {
        return toAsnPrimitive();
    }

    default AsnObject toAsnPrimitive() {
        return toPdfObject();
    }

    default AsnObject toPdfObject() {
        return toDerSequence();
    }

    default AsnObject toDerSequence() {
        return toPrimitive();
    }
}
