/*
 * Wraps a text value as an ASN.1 token source whose kind is always the fixed identifier
 * NameConstants.derivedKeyC; the String constructor wraps its argument in a TextString first.
 */
package com.spire.pdf.packages;

public class DocumentSource implements TokenProvider {
    private static final ObjectIdentifier2 defaultValue = NameConstants.derivedKeyC;

    private final TextString source;

    public DocumentSource(TextString outputStream) {
        this.source = outputStream;
    }

    public DocumentSource(String source) {
        this.source = new TextString(source);
    }

    @Override
    public Asn1Encodable getSource() {
        return this.source;
    }

    @Override
    public ObjectIdentifier2 getKind() {
        return defaultValue;
    }
}
