/*
 * StringHolder preset with CertificateSigner.decodeXor applied to an empty input, together with
 * the number 5.
 */
package com.spire.pdf.packages;

public class EmptyStringHolder extends StringHolder {
    public EmptyStringHolder() {
        super(CertificateSigner.decodeXor(""), 5);
    }
}
