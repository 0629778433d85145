package com.spire.pdf.packages;

/**
 * A recipient of CMS enveloped data that shares a key-encryption key with the originator
 * (KEKRecipientInfo, RFC 5652 6.2.3): its recipient info and the content it was read for.
 */
public class TextHandler {
    public final CertificateInfo info;
    public final SecureReadable content;

    public TextHandler(CertificateInfo info, SecureReadable content) {
        this.info = info;
        this.content = content;
    }
}
