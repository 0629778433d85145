package com.spire.pdf.packages;

/**
 * The universal DER tags that building a signature uses, under their ASN.1 names.
 */
public final class Asn1Tag {
    public static final DerTagType INTEGER = DerTagType.Integer;
    public static final DerTagType OCTET_STRING = DerTagType.OctetString;
    public static final DerTagType NULL = DerTagType.Null;
    public static final DerTagType SEQUENCE = DerTagType.Sequence;
    public static final DerTagType SET = DerTagType.Set;

    private Asn1Tag() {
    }
}
