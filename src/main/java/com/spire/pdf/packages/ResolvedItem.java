package com.spire.pdf.packages;

/**
 * The content of a protected message as a recipient's key opens it: the decrypted bytes, read
 * back as an OCTET STRING.
 */
public class ResolvedItem {
    private final byte[] content;

    public ResolvedItem(byte[] content) {
        this.content = content;
    }

    /** The decrypted content. */
    public Asn1Octets read() {
        return new Asn1Octets(content);
    }
}
