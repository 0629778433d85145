package com.spire.pdf.packages;

/**
 * The private certificate extensions that a certificate's description shows by their meaning:
 * the Netscape certificate type (a bit string of uses), the Netscape revocation URL and the
 * VeriSign CZAG extension (both IA5 strings).
 */
public final class ExtensionOids {
    /** Netscape certificate type, 2.16.840.1.113730.1.1. */
    public static final ObjectIdentifier2 EXTENSION_BITS = new ObjectIdentifier2("2.16.840.1.113730.1.1");
    /** Netscape revocation URL, 2.16.840.1.113730.1.3. */
    public static final ObjectIdentifier2 EXTENSION_ASCII = new ObjectIdentifier2("2.16.840.1.113730.1.3");
    /** VeriSign CZAG extension, 2.16.840.1.113733.1.6.3. */
    public static final ObjectIdentifier2 EXTENSION_PREFIXED = new ObjectIdentifier2("2.16.840.1.113733.1.6.3");

    private ExtensionOids() {
    }
}
