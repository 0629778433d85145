/*
 * Holds three shared identifier constants that certificate extension code can compare against.
 */
package com.spire.pdf.packages;

// Object identifiers of Netscape's certificate extensions (under 2.16.840.1.113730.1).
public final class NetscapeOids {

    public static final ObjectIdentifier2 NETSCAPE_CERT_TYPE = new ObjectIdentifier2("2.16.840.1.113730.1.1");
    public static final ObjectIdentifier2 NETSCAPE_BASE_URL = new ObjectIdentifier2("2.16.840.1.113730.1.2");
    public static final ObjectIdentifier2 NETSCAPE_COMMENT = new ObjectIdentifier2("2.16.840.1.113730.1.13");

    /**
     * Private, so the class only ever serves its static constants.
     */
    private NetscapeOids() {
    }
}
