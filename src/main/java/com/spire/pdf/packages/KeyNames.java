package com.spire.pdf.packages;

/**
 * The object identifiers of the attributes a CMS authenticated message is looked up by
 * (PdfDocumentReader2).
 */
public final class KeyNames {
    private KeyNames() {
    }

    /**
     * The message-digest attribute (PKCS #9, 1.2.840.113549.1.9.4): among the authenticated
     * attributes, the digest of the content the MAC is computed over, an octet string.
     */
    public static final ObjectIdentifier2 encryptionKey = new ObjectIdentifier2("1.2.840.113549.1.9.4");
}
