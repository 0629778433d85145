package com.spire.pdf.packages;

/**
 * The archive options control of a certificate request (RFC 4211, 6.4, id-regCtrl-pkiArchiveOptions):
 * the options, under the control's identifier.
 */
public class NameValue implements TokenProvider {
    private static final ObjectIdentifier2 defaultValue = NameConstants.derivedKeyF;

    private final NameValueParser options;

    public NameValue(NameValueParser options) {
        this.options = options;
    }

    @Override
    public Asn1Encodable getSource() {
        return this.options;
    }

    @Override
    public ObjectIdentifier2 getKind() {
        return defaultValue;
    }
}
