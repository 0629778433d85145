/*
 * Abstract holder that takes its name from a wrapped CertBlock, while subclasses supply the ASN.1
 * value.
 */
package com.spire.pdf.packages;

public abstract class NamedEntryWrapper {
    private final CertBlock entry;

    public NamedEntryWrapper(CertBlock entry) {
        this.entry = entry;
    }

    public ObjectIdentifier2 getName() {
        return entry.getName();
    }

    public abstract Asn1Encodable getValue();
}
