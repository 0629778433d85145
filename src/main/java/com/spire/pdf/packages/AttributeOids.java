package com.spire.pdf.packages;

/**
 * The OCSP object identifiers a status request carries in its request extensions (RFC 6960,
 * 4.4): the acceptable response types, the basic response type it accepts, and the nonce.
 */
public final class AttributeOids {
    /** id-pkix-ocsp-response: the response types the client accepts. */
    public static final ObjectIdentifier2 ATTR_ONE = new ObjectIdentifier2("1.3.6.1.5.5.7.48.1.4");
    /** id-pkix-ocsp-basic: the basic response type. */
    public static final ObjectIdentifier2 ATTR_TWO = new ObjectIdentifier2("1.3.6.1.5.5.7.48.1.1");
    /** id-pkix-ocsp-nonce: the nonce that binds the response to the request. */
    public static final ObjectIdentifier2 ATTR_THREE = new ObjectIdentifier2("1.3.6.1.5.5.7.48.1.2");

    private AttributeOids() {
    }
}
