package com.spire.pdf.packages;

/**
 * The class bits of an ASN.1 tag, as they stand in the tag's first byte.
 */
public enum Asn1TagClass {
    CONTEXT_SPECIFIC(0x80);

    private final int code;

    Asn1TagClass(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
