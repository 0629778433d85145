package com.spire.pdf.packages;

/**
 * How a signature names its signer's certificate: 1 for the issuer and serial number,
 * 2 for the subject key identifier (held as hex text).
 */
public class SignerDocument {
    public final int type;
    public final Object value;

    public SignerDocument(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
