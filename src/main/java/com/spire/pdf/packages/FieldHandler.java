package com.spire.pdf.packages;

/**
 * A recipient of CMS enveloped data whose content key is encrypted under a key derived from a
 * password (PasswordRecipientInfo, RFC 5652 6.2.4): its recipient info and the content it was
 * read for.
 */
public class FieldHandler {
    public final FieldItem info;
    public final SecureReadable content;

    public FieldHandler(FieldItem info, SecureReadable content) {
        this.info = info;
        this.content = content;
    }
}
