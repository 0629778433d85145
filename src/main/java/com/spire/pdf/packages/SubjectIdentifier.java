package com.spire.pdf.packages;

/**
 * How a signer's certificate is named in a signature: by its issuer and serial number (type 1,
 * the value an {@link IssuerName}), or by its subject key identifier (type 2, the value the
 * identifier).
 */
public class SubjectIdentifier {
    private final int type;
    private final Object value;

    public SubjectIdentifier(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return this.type;
    }

    public Object getValue() {
        return this.value;
    }
}
