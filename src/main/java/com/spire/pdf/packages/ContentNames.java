package com.spire.pdf.packages;

/**
 * Object identifiers of the PKCS content-encryption and key-wrap algorithms that enveloped CMS
 * data is made with (RFC 3370): triple DES in CBC mode, RC2 in CBC mode, and the CMS triple-DES
 * key wrap. The name of each is its identifier in dotted form.
 */
public enum ContentNames {
    ANNOTATION("1.2.840.113549.3.7"),
    FONT_FAMILY("1.2.840.113549.3.2"),
    LINE_JOIN("1.2.840.113549.1.9.16.3.6");

    private final String name;

    ContentNames(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
