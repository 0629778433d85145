package com.spire.pdf.packages;

/**
 * A recipient of CMS enveloped data whose content key is transported under the recipient's
 * public key (KeyTransRecipientInfo, RFC 5652 6.2.1): its recipient info and the content it was
 * read for.
 */
public class ImageHandler {
    public final SignatureInfo info;
    public final SecureReadable content;

    public ImageHandler(SignatureInfo info, SecureReadable content) {
        this.info = info;
        this.content = content;
    }
}
