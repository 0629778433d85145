/*
 * Supplies an ASN.1 source, either the given algorithm parameters or a TextString wrapped around a
 * token, together with one default identifier that is shared by all instances.
 */
package com.spire.pdf.packages;

public class TokenHolder implements TokenProvider {

    private final Asn1Encodable source;

    private static final ObjectIdentifier2 defaultToken = NameConstants.derivedKeyD;

    public TokenHolder(AlgorithmParams rok) {
        this.source = rok;
    }

    public TokenHolder(String token) {
        this.source = new TextString(token);
    }

    @Override
    public Asn1Encodable getSource() {
        return source;
    }

    @Override
    public ObjectIdentifier2 getDefaultToken() {
        return defaultToken;
    }
}
