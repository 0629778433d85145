package com.spire.pdf.packages;

/**
 * An ASN.1 value that reads as text (the string types, and the octet and universal strings
 * that read as hex). Implementations give the text under one of the names below; each name
 * hands on to the next, round to the first, so that a call under any name reaches the one
 * that the implementation gives. An implementation gives at least one.
 */
public interface Asn1Encodable2 {
    default String getString() {
        return stringValue();
    }

    default String stringValue() {
        return toHexText();
    }

    default String toHexText() {
        return toHexString();
    }

    default String toHexString() {
        return getString();
    }
}
