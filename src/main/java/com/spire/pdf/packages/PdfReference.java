package com.spire.pdf.packages;

/**
 * Makes the recipient information of enveloped or authenticated data (RFC 5652, 6.2): the content
 * key, wrapped for one recipient, with how that recipient finds and unwraps it.
 */
public interface PdfReference {
    /** The recipient information for the content key. */
    Asn1Encodable resolve(KeyParams2 contentKey) throws StreamException;

    /** The recipient information for the content key: the same as {@link #resolve}. */
    default Asn1Encodable encrypt(KeyParams2 contentKey) throws StreamException {
        return resolve(contentKey);
    }
}
