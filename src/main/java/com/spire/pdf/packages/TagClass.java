package com.spire.pdf.packages;

/**
 * The class bits of an ASN.1 identifier octet (here the context-specific class),
 * and the universal tag of an object identifier.
 */
public enum TagClass {
    CONTEXT_SPECIFIC(0x80);

    public static final byte OID_TAG = 0x06;

    private final int value;

    TagClass(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
