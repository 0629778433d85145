package com.spire.pdf.packages;

/**
 * The builder of content signers that sign with a signer of the library's own: it keeps the
 * signature algorithm its signers name, and hands a signer ready for signing to the stream the
 * content to sign is written to.
 */
public class SignableDocument {
    private final NameValuePair2 signatureAlgorithm;

    public SignableDocument(NameValuePair2 signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
    }

    /** The signature algorithm the document's signers name. */
    public static NameValuePair2 nameValueOf(SignableDocument document) {
        return document.signatureAlgorithm;
    }
}
