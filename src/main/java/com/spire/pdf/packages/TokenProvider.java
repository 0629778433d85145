package com.spire.pdf.packages;

/**
 * A control of a certificate request: the identifier of its type and its
 * value. Controls name the type in their own words, so each name hands on to
 * the other; a control gives one of them.
 */
public interface TokenProvider {

    /** The control's value. */
    Asn1Encodable getSource();

    /** The identifier of the control's type. */
    default ObjectIdentifier2 getKind() {
        return getDefaultToken();
    }

    default ObjectIdentifier2 getDefaultToken() {
        return getKind();
    }
}
