package com.spire.pdf.packages;

/**
 * The universal tags of ASN.1 DER encoding, with their tag numbers.
 */
public enum DerTagType {
    Boolean(1),
    Integer(2),
    BitString(3),
    OctetString(4),
    Null(5),
    ObjectIdentifier(6),
    Enumerated(10),
    Utf8String(12),
    Sequence(16),
    Set(17),
    PrintableString(19),
    T61String(20),
    Ia5String(22),
    UtcTime(23),
    GeneralizedTime(24),
    BmpString(30);

    private final int value;

    DerTagType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public int getCode() {
        return this.value;
    }

    /** The tag with the number, or null for a number that is not a universal tag here. */
    public static DerTagType fromValue(int value) {
        for (DerTagType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
